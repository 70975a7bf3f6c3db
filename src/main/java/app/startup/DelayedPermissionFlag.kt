/*
 * Waits 2200 ms and then sets showFlag to true. If the coroutine is cancelled during the wait, the
 * flag is left unchanged.
 */
package app.startup

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedPermissionFlag(
    val showFlag: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        delay(2200L)
        showFlag.value = true
    }
}
