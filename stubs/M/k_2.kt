// Forwarder for material3's ButtonDefaults (obfuscated M.k_2; R8 made the object's members static):
// Java can't call the mangled @Composable textButtonColors-ro_MJ88. Only the members the files use.
package M

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object k_2 {
    /** ButtonDefaults.TextButtonContentPadding. */
    @JvmField
    val a: PaddingValues = ButtonDefaults.TextButtonContentPadding

    /** textButtonColors(contentColor, disabledContentColor): R8 kept these two of the four colours (packed Color values). */
    @JvmStatic
    fun a(contentColor: Long, disabledContentColor: Long, composer: Composer): ButtonColors {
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
