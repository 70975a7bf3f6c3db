package app.notes.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The thumb of the stroke-width slider (kind 2): a dark dot as wide as the stroke it picks, at
 * least 16 dp so it stays easy to grab.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SliderThumbContent(private val kind: Int, private val sliderState: MutableFloatState) :
    Function3<SliderState, Composer, Int, Unit> {
    override fun invoke(state: SliderState, composer: Composer, changed: Int) =
        forward.runComposable(composer) {
            Box(Modifier.size(sliderState.floatValue.coerceAtLeast(16f).dp).background(Color.DarkGray, CircleShape))
        }
}
