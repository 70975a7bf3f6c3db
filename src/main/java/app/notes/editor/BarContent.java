/*
 * Adapts eight editor state holders into a two-argument composable callback. The constructor
 * captures six MutableStates, a snapshot list and a pager state. Each invoke passes them
 * unchanged, with the caller's Composer, to NoteScreenUtils.NoteEditorContent.
 */
package app.notes.editor;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.notes.screens.NoteScreenUtils;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class BarContent implements Function2 {
    public final MutableState flagA;
    public final MutableState flagB;
    public final MutableState flagC;
    public final SnapshotStateList list;
    public final PagerState menu;
    public final MutableState flagD;
    public final MutableState flagE;
    public final MutableState flagF;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from a fixed constant through updateChangedFlags, so the caller's changed
        // argument above is only cast to Integer. That cast throws ClassCastException for any
        // other type.
        int changed = RecomposeScopeImplKt.updateChangedFlags(14355895);
        NoteScreenUtils.NoteEditorContent(this.flagA, this.flagB, this.flagC, this.list, this.menu,
                this.flagD, this.flagE, this.flagF, composer, changed);
        return Unit.INSTANCE;
    }

    /**
     * The trailing changed argument is not kept. The holders are stored by reference, so each
     * invoke passes whatever values they hold at that moment.
     */
    public BarContent(MutableState flagA, MutableState flagB, MutableState flagC, SnapshotStateList list, PagerState menu, MutableState flagD, MutableState flagE, MutableState flagF, int changed) {
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.list = list;
        this.menu = menu;
        this.flagD = flagD;
        this.flagE = flagE;
        this.flagF = flagF;
    }
}
