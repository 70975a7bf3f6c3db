// Forwarder for foundation-layout's columnMeasurePolicy (obfuscated y.q_2.a): @PublishedApi internal and
// @Composable, so Kotlin reaches it only here, run with the composer handed in.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object q_2 {
    @JvmStatic
    fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy {
        lateinit var policy: MeasurePolicy
        forward.runComposable(composer) { policy = columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
        return policy
    }
}
