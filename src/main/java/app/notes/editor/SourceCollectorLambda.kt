@file:OptIn(ExperimentalFoundationApi::class)

package app.notes.editor

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends only for source.bringIntoView; any failure from it reaches the caller.
 */
internal suspend fun CoroutineScope.sourceCollectorLambda(
    source: BringIntoViewRequester,
    query: Rect
) {
    // The query is passed on unchanged.
    source.bringIntoView(query)
}
