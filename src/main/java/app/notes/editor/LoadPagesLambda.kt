/*
 * Suspending block that jumps the pager straight to the page at index noteId, without animation.
 */
package app.notes.editor

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class LoadPagesLambda(
    private val store: PagerState,
    private val noteId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.scrollToPage(noteId)
    }
}
