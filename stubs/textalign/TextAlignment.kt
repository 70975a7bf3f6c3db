// Forwarder for TextAlign.box-impl (a value class; Java can't box it): Left = 1 ... End = 6.
package textalign

import androidx.compose.ui.text.style.TextAlign

object TextAlignment {
    /** Nullable type, so the JVM gets the box. */
    @JvmStatic
    @JvmName("box")
    fun box(value: Int): TextAlign? = TextAlign.values().getOrElse(value - 1) { TextAlign.Unspecified }
}
