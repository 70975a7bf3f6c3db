// Forwarder for material3's SliderDefaults.defaultSliderColors (obfuscated M.h0_2.a; internal): the slider
// colours of a colour scheme, which SliderDefaults.colors() starts from.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package M

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults

object h0_2 {
    @JvmStatic
    fun a(colorScheme: ColorScheme): SliderColors = with(SliderDefaults) { colorScheme.defaultSliderColors }
}
