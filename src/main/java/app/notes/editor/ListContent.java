/*
 * Adapts the note-editor section into a composable callback. The constructor captures seventeen
 * values plus a flags word, and invoke forwards them in a fixed order, with the Composer, to
 * NoteScreens.showNoteEditorSection. Unlike the full-fields adapter, it carries no long state, no
 * third flag state and no body state.
 */
package app.notes.editor;

import app.ui.notes.NoteScreens;
import androidx.compose.ui.focus.FocusRequester;
import androidx.activity.compose.ManagedActivityResultLauncher;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.activity.ComponentActivity;

public final class ListContent implements Function2 {
    public final Integer resId;
    public final SnapshotStateList list;
    public final MutableState stateA;
    public final MutableState stateB;
    public final SnapshotStateList sizeState;
    public final MutableState flagA;
    public final MutableState flagB;
    public final FocusRequester sheetStateA;
    public final FocusRequester sheetStateB;
    public final MutableState titleState;
    public final PagerState menu;
    public final ManagedActivityResultLauncher theme;
    public final ComponentActivity themeState;
    public final BringIntoViewRequester colors;
    public final Density shape;
    public final CoroutineScope store;
    public final long duration;
    /**
     * This is run through updateChangedFlags on every invoke, so each call computes the second
     * flag word again from this stored value.
     */
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The first flag word comes from a constant and the second from the stored flags. The
        // caller's changed argument is only cast to Integer, which throws ClassCastException for
        // any other type.
        int changed = RecomposeScopeImplKt.updateChangedFlags(920350129);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags);
        NoteScreens.showNoteEditorSection(this.resId, this.list, this.stateA, this.stateB, this.sizeState,
                this.flagA, this.flagB, this.sheetStateA, this.sheetStateB, this.titleState, this.menu,
                this.theme, this.themeState, this.colors, this.shape, this.store, this.duration, composer,
                changed, changed2);
        return Unit.INSTANCE;
    }

    /**
     * References are stored as given, so state written after construction is seen on the next
     * invoke.
     */
    public ListContent(Integer resId, SnapshotStateList list, MutableState stateA, MutableState stateB, SnapshotStateList sizeState, MutableState flagA, MutableState flagB, FocusRequester sheetStateA, FocusRequester sheetStateB, MutableState titleState, PagerState menu, ManagedActivityResultLauncher theme, ComponentActivity themeState, BringIntoViewRequester colors, Density shape, CoroutineScope store, long duration, int defaults, int flags) {
        this.resId = resId;
        this.list = list;
        this.stateA = stateA;
        this.stateB = stateB;
        this.sizeState = sizeState;
        this.flagA = flagA;
        this.flagB = flagB;
        this.sheetStateA = sheetStateA;
        this.sheetStateB = sheetStateB;
        this.titleState = titleState;
        this.menu = menu;
        this.theme = theme;
        this.themeState = themeState;
        this.colors = colors;
        this.shape = shape;
        this.store = store;
        this.duration = duration;
        this.flags = flags;
    }
}
