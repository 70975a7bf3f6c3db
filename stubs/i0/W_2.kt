// Stand-in for SolidColor (obfuscated i0.W_2): Java can't call its synthetic constructor, so this takes the
// packed Color value and holds the real SolidColor in [brush].
package i0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class W_2(value: Long) {
    @JvmField
    val brush: Brush = SolidColor(Color(value.toULong()))
}
