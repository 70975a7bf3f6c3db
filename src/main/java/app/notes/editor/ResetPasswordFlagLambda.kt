/*
 * Scrolls the settings pager to page 1 with a spring animation, then jumps the list to item
 * retryCount, and clears Configurator.sessionFlag only after both scrolls finish. A null
 * retryCount throws at the !! after the pager animation has already run.
 */
package app.notes.editor

import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyListState
import com.valrarix.mynotes.domain.Configurator
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.resetPasswordFlagLambda(
    viewModelState: LazyListState,
    retryCount: Int?
) {
    Configurator.settingsStore.animateScrollToPage(1, animationSpec = spring())
    viewModelState.scrollToItem(retryCount!!)
    Configurator.sessionFlag = false
}
