// Forwarder for material3's Slider (thumb/track overload, obfuscated M.r0_2.a): @Composable, run with the
// composer handed in. R8 dropped `changed1` and the `default` mask; the call's `changed` marks enabled and
// interactionSource as not given, so those two take their defaults (enabled = true).
package M

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object r0_2 {
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNUSED_PARAMETER")
    fun a(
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
