package dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.notes.ui.ActionDispatcher
import app.notes.screens.NoteScreenUtils
import templates.restartable

object ConfirmDialogs {
    /**
     * While state is set: the general settings (the dark-theme switch, kept on OK), opened by the
     * lock button of the text-notes page.
     */
    @JvmStatic
    fun showNoteTemplateDetails(state: MutableState<Boolean>, composer: Composer, changed: Int) =
        restartable(composer, 1131488371, ActionDispatcher(changed, 2, state)) {
            NoteScreenUtils.showGeneralSettingsDialog(state)
        }
}
