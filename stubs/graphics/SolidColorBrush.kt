// Stand-in for SolidColor: Java can't call its synthetic constructor, so this takes the packed Color value
// and holds the real SolidColor in [brush].
package graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class SolidColorBrush(value: Long) {
    @JvmField
    val brush: Brush = SolidColor(Color(value.toULong()))
}
