package dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import k4.NoteScreenUtils

object ConfirmDialogs {
    /**
     * While state is set: the general settings (the dark-theme switch, kept on OK), opened by the
     * lock button of the text-notes page.
     */
    @JvmStatic
    fun showNoteTemplateDetails(state: MutableState<Boolean>, composer: Composer, changed: Int) =
        forward.runComposable(composer) { NoteScreenUtils.showGeneralSettingsDialog(state) }
}
