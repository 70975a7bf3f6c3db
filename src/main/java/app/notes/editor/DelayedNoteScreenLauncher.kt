package app.notes.editor

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import navigation.NavigationOptions
import com.valrarix.mynotes.domain.Configurator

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
