/*
 * Adapts the note-template content composable into a callback. Nine captured holders (six
 * MutableStates, a snapshot list, a long state and a pager state) are passed in a fixed order,
 * with the Composer, to NoteScreenUtils.NoteTemplateContent on every invoke.
 */
package app.notes.editor;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import app.notes.screens.NoteScreenUtils;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ToolbarContent implements Function2 {
    public final MutableState selectedState;
    public final MutableState searchState;
    public final MutableState folderState;
    public final SnapshotStateList list;
    public final MutableLongState scrollState;
    public final PagerState menu;
    public final MutableState titleState;
    public final MutableState bodyState;
    public final MutableState flagState;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags come from a fixed constant through updateChangedFlags, so every invoke sends the
        // same value whatever changedArg holds. The cast above only checks that changedArg is an
        // Integer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(114847159);
        NoteScreenUtils.NoteTemplateContent(this.selectedState, this.searchState, this.folderState,
                this.list, this.scrollState, this.menu, this.titleState, this.bodyState, this.flagState,
                composer, changed);
        return Unit.INSTANCE;
    }

    /**
     * The trailing changed argument is not kept. The nine holders are stored by reference, so the
     * callee reads their current values on each invoke.
     */
    public ToolbarContent(MutableState selectedState, MutableState searchState, MutableState folderState, SnapshotStateList list, MutableLongState scrollState, PagerState menu, MutableState titleState, MutableState bodyState, MutableState flagState, int changed) {
        this.selectedState = selectedState;
        this.searchState = searchState;
        this.folderState = folderState;
        this.list = list;
        this.scrollState = scrollState;
        this.menu = menu;
        this.titleState = titleState;
        this.bodyState = bodyState;
        this.flagState = flagState;
    }
}
