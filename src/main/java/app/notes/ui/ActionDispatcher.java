package app.notes.ui;

import P.X_2;

import k4.NoteScreenUtils;
import app.ui.notes.NoteDialogs;
import app.ui.notes.NoteScreens;

/**
 * Picks one of three dialogs by kind: 0 and 1 are explicit, and every other value opens general
 * settings.
 */
public final class ActionDispatcher implements V4.e_2 {
    public final int kind;
    public final X_2 state;

    /**
     * The first argument is not stored.
     */
    public ActionDispatcher(int ignored, int kind, X_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        P.p_2 composer = (P.p_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                {
                    int key = P.d_2.U(7);
                    NoteDialogs.showDialog(this.state, composer, key);
                    return I4.A_2.a;
                }
            case 1:
                {
                    int key = P.d_2.U(7);
                    NoteScreens.showCreatePasswordDialog(this.state, composer, key);
                    return I4.A_2.a;
                }
            default:
                {
                    int key = P.d_2.U(7);
                    NoteScreenUtils.showGeneralSettingsDialog(this.state, composer, key);
                    return I4.A_2.a;
                }
        }
    }
}
