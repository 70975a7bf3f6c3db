/*
 * Adapts the image-section composable into a callback. It captures a snapshot list, an index, a
 * pager state and a selection state, then forwards them with the Composer to
 * NoteScreenUtils.NoteImageSection on every invoke.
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

public final class ButtonRowContent implements Function2 {
    public final SnapshotStateList list;
    /**
     * The index is passed through unchanged and is not checked against the list size here.
     */
    public final int index;
    public final PagerState menu;
    public final MutableState selection;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(3079);
        NoteScreenUtils.NoteImageSection(this.list, this.index, this.menu, this.selection, composer, changed);
        return Unit.INSTANCE;
    }

    /**
     * Only the four values are stored; the changed argument is dropped.
     */
    public ButtonRowContent(SnapshotStateList list, int index, PagerState menu, MutableState selection, int changed) {
        this.list = list;
        this.index = index;
        this.menu = menu;
        this.selection = selection;
    }
}
