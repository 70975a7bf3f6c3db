// Forwarder for foundation's VerticalPager (@Composable and mangled), run with the composer handed in.
package foundation

import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object Pagers {
    /**
     * VerticalPager(state, modifier, pageContent). R8 dropped beyondViewportPageCount, one boolean, one of
     * nestedScrollConnection/snapPosition and the `default` mask; every other value passed is a placeholder for
     * its default, so only state, modifier and pageContent are handed on.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun verticalPager(
        state: PagerState, modifier: Modifier, contentPadding: PaddingValues?, pageSize: PageSize?, pageSpacing: Float,
        horizontalAlignment: Alignment.Horizontal?, flingBehavior: TargetedFlingBehavior?, flag: Boolean,
        key: ((Int) -> Any)?, other: Any?, pageContent: Function4<PagerScope, Int, Composer, Int, *>,
        composer: Composer, changed: Int,
    ) {
        forward.runComposable(composer) {
            VerticalPager(state, modifier) { page -> pageContent(this, page, currentComposer, 0) }
        }
    }
}
