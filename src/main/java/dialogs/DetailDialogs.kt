package dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.notes.NoteDialogs

object DetailDialogs {
    /**
     * While state is set: the secure-notes password change, opened by the lock button of the
     * secure-notes page once a password exists.
     */
    @JvmStatic
    fun showNoteTemplateDetails(state: MutableState<Boolean>, composer: Composer, changed: Int) =
        NoteDialogs.showDialog(state, composer, changed)
}
