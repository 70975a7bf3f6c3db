package app.notes.ui;

import P.X_2;

import app.ui.notes.ConfirmationDialogs;

/**
 * Forwards every field to showConfirmationDialog, together with the composer passed to invoke.
 */
public final class TextSectionContent implements V4.e_2 {
    public final String text1;
    public final String text2;
    public final String text3;
    public final String text4;
    public final X_2 state;
    public final V4.a_2 onPrimary;
    public final V4.a_2 onSecondary;
    public final int flags;

    public TextSectionContent(String text1, String text2, String text3, String text4, X_2 state, V4.a_2 onPrimary, V4.a_2 onSecondary, int flags) {
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.state = state;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        P.p_2 composer = (P.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // The low bit is always set before U: flags 4 becomes 5, and flags 5 stays 5.
        int changed = P.d_2.U(this.flags | 1);
        String text1 = this.text1;
        String text2 = this.text2;
        String text3 = this.text3;
        String text4 = this.text4;
        V4.a_2 onPrimary = this.onPrimary;
        V4.a_2 onSecondary = this.onSecondary;
        ConfirmationDialogs.showConfirmationDialog(text1, text2, text3, text4, state, onPrimary, onSecondary, composer, changed);
        return I4.A_2.a;
    }
}
