// Forwarder for foundation-layout's BoxKt (obfuscated y.n_2): maybeCachedBoxMeasurePolicy is @PublishedApi
// internal, and the empty Box(Modifier) is @Composable, so Kotlin reaches them only here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object n_2 {
    /** The measure policy of a Box with this content alignment. */
    @JvmStatic
    fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)

    /** Box(modifier) without content. */
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) {
        forward.runComposable(composer) { Box(modifier) }
    }
}
