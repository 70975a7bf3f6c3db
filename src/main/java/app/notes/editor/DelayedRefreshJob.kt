package app.notes.editor

import kotlinx.coroutines.delay
import list.ListState

class DelayedRefreshJob(val repository: ListState) {
    /**
     * Cancelling the caller within these 500 ms skips the move to 0.
     */
    suspend fun refresh() {
        delay(500L)
        repository.moveTo(0)
    }
}
