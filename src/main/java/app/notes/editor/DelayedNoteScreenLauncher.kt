package app.notes.editor

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import navigation.NavigationOptions
import com.valrarix.mynotes.domain.Configurator

/**
 * The launch body SaveAction hands to the coroutine builder: runs delayedNoteScreenLauncher in the
 * launched scope. completion is the builder's slot of a suspend lambda; launch supplies its own.
 */
internal class DelayedNoteScreenLauncher(
    private val visibleState: MutableState<Any?>,
    private val noteId: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.delayedNoteScreenLauncher(visibleState, noteId)
}

internal suspend fun CoroutineScope.delayedNoteScreenLauncher(
    visibleState: MutableState<Any?>,
    noteId: Int
) {
    // Runs half a second after launch, and only if the coroutine is still active by then.
    delay(500L)
    // Settings value 2 sets the visible flag; any other value logs the note screen with this id
    // instead.
    val isApplockOn = Configurator.noteType == 2
    if (isApplockOn) {
        visibleState.value = true
    } else {
        Configurator.fileStore.navigate("ShowNoteScreen/$noteId", NavigationOptions(13))
    }
}
