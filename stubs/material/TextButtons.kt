// Forwarder for material3's ButtonDefaults.textButtonColors-ro_MJ88 (mangled and @Composable, so Java
// can't call it).
package material

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object TextButtons {
    /** textButtonColors(contentColor, disabledContentColor): R8 kept these two of the four colours (packed Color values). */
    @JvmStatic
    fun colors(contentColor: Long, disabledContentColor: Long, composer: Composer): ButtonColors {
        lateinit var colors: ButtonColors
        forward.runComposable(composer) {
            colors = ButtonDefaults.textButtonColors(
                contentColor = Color(contentColor.toULong()),
                disabledContentColor = Color(disabledContentColor.toULong()),
            )
        }
        return colors
    }
}
