// Forwarder for material3's Icon (the real Icon-ww6aTOc overloads are mangled and @Composable).
// R8 dropped `modifier` (always defaulted); the tint comes as a packed Color value.
package material

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

object IconKt {
    /** Icon(painter, contentDescription, tint); bit 3 of `default` set = tint takes its default. */
    @JvmStatic
    fun icon(painter: Painter, contentDescription: String?, tint: Long, composer: Composer, changed: Int, default: Int) {
        forward.runComposable(composer) {
            Icon(painter, contentDescription, tint = if (default and 8 == 0) Color(tint.toULong()) else LocalContentColor.current)
        }
    }

    /** Icon(imageVector, contentDescription): R8 dropped the constant `default` 12, so modifier and tint take their defaults. */
    @JvmStatic
    fun icon(image: ImageVector, contentDescription: String?, tint: Long, composer: Composer, changed: Int) {
        forward.runComposable(composer) {
            Icon(image, contentDescription)
        }
    }
}
