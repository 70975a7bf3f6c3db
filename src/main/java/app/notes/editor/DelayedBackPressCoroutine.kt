package app.notes.editor

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class DelayedBackPressCoroutine(
    val loadingRef: Ref.ObjectRef<*>,
    val activity: b.E_2?
) {
    /**
     * Clears the flag at once, then navigates back after 500 ms.
     */
    suspend fun run() {
        (loadingRef.element as P.X_2<Boolean>).value = false
        delay(500L)
        activity?.onBackPressedDispatcher?.d()
    }
}
