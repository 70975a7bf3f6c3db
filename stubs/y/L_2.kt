// Forwarder for foundation-layout's rowMeasurePolicy (obfuscated y.L_2.a): @PublishedApi internal and
// @Composable, so Kotlin reaches it only here, run with the composer handed in.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package y

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object L_2 {
    @JvmStatic
    fun a(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy {
        lateinit var policy: MeasurePolicy
        forward.runComposable(composer) { policy = rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
        return policy
    }
}
