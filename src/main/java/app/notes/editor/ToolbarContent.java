package app.notes.editor;

import functions.Function2;
import lang.Unit;
import menus.MenuState;
import runtime.ComposeFlags;
import runtime.Composer2;
import runtime.LongState;
import runtime.MutableState;
import k4.NoteScreenUtils;
import snapshots.CanvasDataList;

/**
 * Holds the arguments of one NoteTemplateContent call and replays them with whatever composer it
 * is handed.
 */
public final class ToolbarContent implements Function2 {
    public final MutableState selectedState;
    public final MutableState searchState;
    public final MutableState folderState;
    public final CanvasDataList list;
    public final LongState scrollState;
    public final MenuState menu;
    public final MutableState titleState;
    public final MutableState bodyState;
    public final MutableState flagState;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer2 composer = (Composer2) composerArg;
        ((Integer) changedArg).getClass();
        // Flags come from a fixed constant. Neither the caller's value nor the constructor's
        // changed parameter reaches the call.
        int changed = ComposeFlags.updateChangedFlags(114847159);
        NoteScreenUtils.NoteTemplateContent(this.selectedState, this.searchState, this.folderState,
                this.list, this.scrollState, this.menu, this.titleState, this.bodyState, this.flagState,
                composer, changed);
        return Unit.INSTANCE;
    }

    public ToolbarContent(MutableState selectedState, MutableState searchState, MutableState folderState, CanvasDataList list, LongState scrollState, MenuState menu, MutableState titleState, MutableState bodyState, MutableState flagState, int changed) {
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
