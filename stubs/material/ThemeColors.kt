// Forwarders for the ColorScheme colours the Java bodies read (getters mangled, so Java can't call them).
// iconColor and textColor are both the background colour, as the Kotlin editor bar uses it for the icons,
// ripples and text on its onPrimary row.
package material

import androidx.compose.material3.ColorScheme

object ThemeColors {
    @JvmStatic
    fun iconColor(scheme: ColorScheme): Long = scheme.background.value.toLong()

    @JvmStatic
    fun textColor(scheme: ColorScheme): Long = scheme.background.value.toLong()

    @JvmStatic
    fun onPrimary(scheme: ColorScheme): Long = scheme.onPrimary.value.toLong()
}
