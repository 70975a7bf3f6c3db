// Forwarders for foundation-layout's measure policies of Column, Row and Box: columnMeasurePolicy and
// rowMeasurePolicy are @PublishedApi internal and @Composable (run with the composer handed in),
// maybeCachedBoxMeasurePolicy is @PublishedApi internal, so Kotlin reaches them only here.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object MeasurePolicies {
    @JvmStatic
    fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy {
        lateinit var policy: MeasurePolicy
        forward.runComposable(composer) { policy = columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
        return policy
    }

    @JvmStatic
    fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy {
        lateinit var policy: MeasurePolicy
        forward.runComposable(composer) { policy = rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
        return policy
    }

    /** The measure policy of a Box with this content alignment. */
    @JvmStatic
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}
