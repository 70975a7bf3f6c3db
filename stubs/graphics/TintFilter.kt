// Forwarder for ColorFilter.tint-xETnrds (mangled, so Java can't call it), with its default blend mode
// SrcIn (5): the callers once had its inlined body (BlendModeColorFilter or, before API 29, a
// PorterDuffColorFilter).
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

object TintFilter {
    @JvmStatic
    fun tint(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()))
}
