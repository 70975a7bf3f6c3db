package save

import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Runs after an edited note replaced the old one in its file: the editor closes.
 */
class NoteUpdatedTask(private val activity: ComponentActivity?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
