package save

import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Runs after a new note was written to its file: the editor closes and the list shows the note.
 */
class NoteAddedTask(private val activity: ComponentActivity?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
