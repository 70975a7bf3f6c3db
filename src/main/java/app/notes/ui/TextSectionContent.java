/*
 * Composable wrapper that forwards four strings, a MutableState and two callbacks unchanged to
 * ConfirmationDialogs.showConfirmationDialog, and passes the stored flags through
 * updateChangedFlags. The caller's changed argument is only cast to Integer and not used, so null
 * throws NullPointerException and a non-Integer throws ClassCastException.
 */
package app.notes.ui;

import androidx.compose.runtime.MutableState;

import app.ui.notes.ConfirmationDialogs;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class TextSectionContent implements Function2 {
    public final String text1;
    public final String text2;
    public final String text3;
    public final String text4;
    public final MutableState state;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final int flags;

    public TextSectionContent(String text1, String text2, String text3, String text4, MutableState state, Function0 onPrimary, Function0 onSecondary, int flags) {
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
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The low bit is always set before updateChangedFlags: flags 4 becomes 5, and flags 5 stays 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        String text1 = this.text1;
        String text2 = this.text2;
        String text3 = this.text3;
        String text4 = this.text4;
        Function0 onPrimary = this.onPrimary;
        Function0 onSecondary = this.onSecondary;
        // Argument order matches the constructor: text1 through text4, then state, onPrimary and
        // onSecondary.
        ConfirmationDialogs.showConfirmationDialog(text1, text2, text3, text4, state, onPrimary, onSecondary, composer, changed);
        return Unit.INSTANCE;
    }
}
