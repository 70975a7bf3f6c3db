// Forwarders for androidx.compose.ui.graphics.Color, a value class whose members Java can't call
// (box-impl, the Color.Companion getters). The eight drawing presets are Color.Companion constants; which
// eight and in which order is not given by the callers, this set is a reading.
package graphics

import androidx.compose.ui.graphics.Color as ComposeColor

object Color {
    /** The boxed Color of a packed value (nullable type, so the JVM gets the box). */
    @JvmStatic
    @JvmName("box")
    fun box(value: Long): ComposeColor? = ComposeColor(value.toULong())

    @JvmField val presetColor0: Long = ComposeColor.Black.value.toLong()
    @JvmField val presetColor1: Long = ComposeColor.White.value.toLong()
    @JvmField val presetColor2: Long = ComposeColor.Red.value.toLong()
    @JvmField val presetColor3: Long = ComposeColor.Green.value.toLong()
    @JvmField val presetColor4: Long = ComposeColor.Blue.value.toLong()
    @JvmField val presetColor5: Long = ComposeColor.Yellow.value.toLong()
    @JvmField val presetColor6: Long = ComposeColor.Cyan.value.toLong()
    @JvmField val presetColor7: Long = ComposeColor.Gray.value.toLong()

    /** Color.Black. */
    @JvmField val black: Long = ComposeColor.Black.value.toLong()
}
