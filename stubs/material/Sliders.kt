// Forwarders for material3's Slider (thumb/track overload): @Composable, run with the composer handed in;
// and for SliderDefaults' internal defaultSliderColors, the slider colours of a colour scheme.
// For the Slider, R8 dropped `changed1` and the `default` mask; the call's `changed` marks enabled and
// interactionSource as not given, so those two take their defaults (enabled = true).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object Sliders {
    /** The slider colours of a colour scheme, which SliderDefaults.colors() starts from. */
    @JvmStatic
    fun defaultColors(colorScheme: ColorScheme): SliderColors = with(SliderDefaults) { colorScheme.defaultSliderColors }

    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNUSED_PARAMETER")
    fun slider(
        value: Float, onValueChange: (Float) -> Unit, modifier: Modifier, enabled: Boolean, onValueChangeFinished: (() -> Unit)?,
        colors: SliderColors, interactionSource: MutableInteractionSource?, steps: Int,
        thumb: Function3<SliderState, Composer, Int, *>, track: Function3<SliderState, Composer, Int, *>,
        valueRange: ClosedFloatingPointRange<Float>, composer: Composer, changed: Int,
    ) {
        forward.runComposable(composer) {
            Slider(
                value, onValueChange, modifier, onValueChangeFinished = onValueChangeFinished, colors = colors, steps = steps,
                thumb = { thumb(it, currentComposer, 0) }, track = { track(it, currentComposer, 0) }, valueRange = valueRange,
            )
        }
    }
}
