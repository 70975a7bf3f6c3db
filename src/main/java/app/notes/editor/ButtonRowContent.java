package app.notes.editor;

import functions.Function2;
import lang.Unit;
import menus.MenuState;
import runtime.ComposeFlags;
import runtime.Composer2;
import runtime.MutableState;
import k4.NoteScreenUtils;
import snapshots.CanvasDataList;

/**
 * Replays one NoteImageSection call with the captured arguments.
 */
public final class ButtonRowContent implements Function2 {
    public final CanvasDataList list;
    public final int index;
    public final MenuState menu;
    public final MutableState selection;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer2 composer = (Composer2) composerArg;
        ((Integer) changedArg).getClass();
        int changed = ComposeFlags.updateChangedFlags(3079);
        NoteScreenUtils.NoteImageSection(this.list, this.index, this.menu, this.selection, composer, changed);
        return Unit.INSTANCE;
    }

    /**
     * The changed parameter is not stored.
     */
    public ButtonRowContent(CanvasDataList list, int index, MenuState menu, MutableState selection, int changed) {
        this.list = list;
        this.index = index;
        this.menu = menu;
        this.selection = selection;
    }
}
