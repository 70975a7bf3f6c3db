// Forwarder for material3's ripple-H2RKhps (mangled, so Java can't call it); radius in dp.
package material

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material3.ripple
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object Ripples {
    @JvmStatic
    fun create(bounded: Boolean, radius: Float, color: Long): IndicationNodeFactory =
        ripple(bounded, radius.dp, Color(color.toULong()))
}
