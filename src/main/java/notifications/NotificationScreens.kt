package notifications

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import app.notes.editor.resetPasswordFlagLambda
import home.TemplateView

object NotificationScreens {
    /**
     * The reminders list, opened from a reminder's notification: the home list with the pager
     * moved to reminders and the list scrolled to the note at scrollIndex.
     */
    @JvmStatic
    fun showNotesScreen(scrollIndex: Int?, composer: Composer, changed: Int) = forward.runComposable(composer) {
        val listState = rememberLazyListState()
        TemplateView.NoteList(listState)
        LaunchedEffect(scrollIndex) { resetPasswordFlagLambda(listState, scrollIndex) }
    }
}
