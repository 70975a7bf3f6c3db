/*
 * Adapts the main note-editor content composable into a callback. The constructor captures
 * eighteen values plus a flags word. They include a resource id, two snapshot lists, state
 * holders, a focus requester and a focus manager, the activity, a title string, three float states
 * and a duration. invoke hands all eighteen, with the Composer, to
 * NoteScreens.showNoteEditorContent.
 */
package app.notes.editor;

import app.ui.notes.NoteScreens;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.activity.ComponentActivity;

public final class ScreenContent implements Function2 {
    public final Integer resId;
    public final SnapshotStateList list;
    public final MutableState stateA;
    public final MutableState stateB;
    public final FocusRequester sheetState;
    public final FocusManager store;
    public final ComponentActivity theme;
    public final SnapshotStateList items;
    public final MutableState flagA;
    public final MutableState flagB;
    public final MutableState flagC;
    /**
     * title is an immutable String captured once, so showing a different title needs a new
     * ScreenContent.
     */
    public final String title;
    /**
     * The offset and scale float states are passed by reference; this class only forwards them and
     * never writes them.
     */
    public final MutableFloatState offsetX;
    public final MutableFloatState offsetY;
    public final MutableState flagD;
    public final MutableFloatState scale;
    public final MutableState flagE;
    public final long duration;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only one flag word is sent, taken from the stored flags with the lowest bit forced on.
        // For example, flags 0 becomes 1 and flags 6 becomes 7 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        NoteScreens.showNoteEditorContent(this.resId, this.list, this.stateA, this.stateB,
                this.sheetState, this.store, this.theme, this.items, this.flagA, this.flagB,
                this.flagC, this.title, this.offsetX, this.offsetY, this.flagD, this.scale,
                this.flagE, this.duration, composer, changed);
        return Unit.INSTANCE;
    }

    /**
     * Several parameters share a type (MutableState, MutableFloatState, FocusRequester-like holders). A
     * swapped argument still compiles, so the order must match the call in invoke.
     */
    public ScreenContent(Integer resId, SnapshotStateList list, MutableState stateA, MutableState stateB, FocusRequester sheetState, FocusManager store, ComponentActivity theme, SnapshotStateList items, MutableState flagA, MutableState flagB, MutableState flagC, String title, MutableFloatState offsetX, MutableFloatState offsetY, MutableState flagD, MutableFloatState scale, MutableState flagE, long duration, int flags) {
        this.resId = resId;
        this.list = list;
        this.stateA = stateA;
        this.stateB = stateB;
        this.sheetState = sheetState;
        this.store = store;
        this.theme = theme;
        this.items = items;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.title = title;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.flagD = flagD;
        this.scale = scale;
        this.flagE = flagE;
        this.duration = duration;
        this.flags = flags;
    }
}
