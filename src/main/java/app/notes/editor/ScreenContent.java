package app.notes.editor;

import app.ui.notes.NoteScreens;
import focus.FocusManager;
import focus.FocusRequest;
import functions.Function2;
import lang.Unit;
import runtime.ComposeFlags;
import runtime.Composer2;
import runtime.FloatState;
import runtime.MutableState;
import snapshots.CanvasDataList;
import themes.ThemeState;

/**
 * Replays showNoteEditorContent with its eighteen captured values and the composer it is handed.
 */
public final class ScreenContent implements Function2 {
    public final Integer resId;
    public final CanvasDataList list;
    public final MutableState stateA;
    public final MutableState stateB;
    public final FocusRequest sheetState;
    public final FocusManager store;
    public final ThemeState theme;
    public final CanvasDataList items;
    public final MutableState flagA;
    public final MutableState flagB;
    public final MutableState flagC;
    public final String title;
    public final FloatState offsetX;
    public final FloatState offsetY;
    public final MutableState flagD;
    public final FloatState scale;
    public final MutableState flagE;
    public final long duration;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer2 composer = (Composer2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on in the stored flags before updating. For example, flags 6 becomes 7.
        int changed = ComposeFlags.updateChangedFlags(this.flags | 1);
        NoteScreens.showNoteEditorContent(this.resId, this.list, this.stateA, this.stateB,
                this.sheetState, this.store, this.theme, this.items, this.flagA, this.flagB,
                this.flagC, this.title, this.offsetX, this.offsetY, this.flagD, this.scale,
                this.flagE, this.duration, composer, changed);
        return Unit.INSTANCE;
    }

    /**
     * Several parameters share a type (MutableState, FloatState, FocusRequest-like holders). A
     * swapped argument still compiles, so the order must match the call in invoke.
     */
    public ScreenContent(Integer resId, CanvasDataList list, MutableState stateA, MutableState stateB, FocusRequest sheetState, FocusManager store, ThemeState theme, CanvasDataList items, MutableState flagA, MutableState flagB, MutableState flagC, String title, FloatState offsetX, FloatState offsetY, MutableState flagD, FloatState scale, MutableState flagE, long duration, int flags) {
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
