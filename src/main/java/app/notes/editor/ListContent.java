package app.notes.editor;

import app.ui.notes.NoteScreens;
import focus.FocusRequest;
import foundation.ContentState;
import functions.Function2;
import lang.Unit;
import menus.MenuState;
import palettes.ColorPalette;
import runtime.ComposeFlags;
import runtime.Composer2;
import runtime.MutableState;
import scopes.CoroutineScope;
import shapes.ShapeSpec;
import snapshots.CanvasDataList;
import themes.ThemeState;

/**
 * Replays one showNoteEditorSection call with eighteen captured values and the composer it is
 * handed.
 */
public final class ListContent implements Function2 {
    public final Integer resId;
    public final CanvasDataList list;
    public final MutableState stateA;
    public final MutableState stateB;
    public final CanvasDataList sizeState;
    public final MutableState flagA;
    public final MutableState flagB;
    public final FocusRequest sheetStateA;
    public final FocusRequest sheetStateB;
    public final MutableState titleState;
    public final MenuState menu;
    public final ContentState theme;
    public final ThemeState themeState;
    public final ColorPalette colors;
    public final ShapeSpec shape;
    public final CoroutineScope store;
    public final long duration;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer2 composer = (Composer2) composerArg;
        ((Integer) changedArg).getClass();
        // The first flag word is a fixed constant and the second comes from the stored flags. The
        // caller's changed value plays no part.
        int changed = ComposeFlags.updateChangedFlags(920350129);
        int changed2 = ComposeFlags.updateChangedFlags(this.flags);
        NoteScreens.showNoteEditorSection(this.resId, this.list, this.stateA, this.stateB, this.sizeState,
                this.flagA, this.flagB, this.sheetStateA, this.sheetStateB, this.titleState, this.menu,
                this.theme, this.themeState, this.colors, this.shape, this.store, this.duration, composer,
                changed, changed2);
        return Unit.INSTANCE;
    }

    /**
     * The defaults parameter is not stored. Parameters of the same type compile when swapped, so
     * the order must match the call in invoke.
     */
    public ListContent(Integer resId, CanvasDataList list, MutableState stateA, MutableState stateB, CanvasDataList sizeState, MutableState flagA, MutableState flagB, FocusRequest sheetStateA, FocusRequest sheetStateB, MutableState titleState, MenuState menu, ContentState theme, ThemeState themeState, ColorPalette colors, ShapeSpec shape, CoroutineScope store, long duration, int defaults, int flags) {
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
