/*
 * Clears a Boolean loading state held in a reference, then after half a second triggers the
 * activity's back navigation.
 */
package app.notes.editor

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class DelayedBackPressCoroutine(
    val loadingRef: Ref.ObjectRef<*>,
    val activity: ComponentActivity?
) {
    suspend fun run() {
        (loadingRef.element as MutableState<Boolean>).value = false
        // A null activity skips navigation, though the flag is still cleared.
        delay(500L)
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
