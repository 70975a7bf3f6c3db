/*
 * Suspends for 500 milliseconds, then sets the given Boolean state to true.
 */
package app.notes.editor

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedFlagCoroutine(
    val flagState: MutableState<Boolean>
) {
    suspend fun run() {
        delay(500L)
        flagState.value = true
    }
}
