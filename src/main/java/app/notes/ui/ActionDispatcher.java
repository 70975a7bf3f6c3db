/*
 * Composable entry that, when invoked with a Composer, shows one of three note dialogs chosen by
 * kind and hands each the held MutableState. Kind 0 calls NoteDialogs.showDialog, kind 1 calls
 * NoteScreens.showCreatePasswordDialog, and any other value calls
 * NoteScreenUtils.showGeneralSettingsDialog.
 */
package app.notes.ui;

import androidx.compose.runtime.MutableState;

import app.notes.screens.NoteScreenUtils;
import app.ui.notes.NoteDialogs;
import app.ui.notes.NoteScreens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionDispatcher implements Function2 {
    public final int kind;
    public final MutableState state;

    /**
     * The first argument is discarded; only kind and state are kept.
     */
    public ActionDispatcher(int ignored, int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg is only cast to Integer and dereferenced above, so null throws
        // NullPointerException and a non-Integer throws ClassCastException. Its bits never reach
        // the dialogs, because each branch passes updateChangedFlags(7) instead.
        switch (kind) {
            case 0:
                {
                    int key = RecomposeScopeImplKt.updateChangedFlags(7);
                    NoteDialogs.showDialog(this.state, composer, key);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int key = RecomposeScopeImplKt.updateChangedFlags(7);
                    NoteScreens.showCreatePasswordDialog(this.state, composer, key);
                    return Unit.INSTANCE;
                }
            // Every kind other than 0 and 1, negative values included, ends up here.
            default:
                {
                    int key = RecomposeScopeImplKt.updateChangedFlags(7);
                    NoteScreenUtils.showGeneralSettingsDialog(this.state, composer, key);
                    return Unit.INSTANCE;
                }
        }
    }
}
