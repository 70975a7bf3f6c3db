// Forwarder for Color's companion constants (obfuscated i0.v_2, fields in declaration order; Java can't
// call the mangled getters): the packed Color values. Only the members the files read.
package i0

import androidx.compose.ui.graphics.Color

object v_2 {
    /** Color.Black. */
    @JvmField
    val b: Long = Color.Black.value.toLong()
}
