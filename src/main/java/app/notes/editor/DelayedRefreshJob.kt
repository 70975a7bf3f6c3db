/*
 * Waits half a second, then jumps the given list to its first item.
 */
package app.notes.editor

import kotlinx.coroutines.delay
import androidx.compose.foundation.lazy.LazyListState

class DelayedRefreshJob(val repository: LazyListState) {
    suspend fun refresh() {
        delay(500L)
        repository.scrollToItem(0)
    }
}
