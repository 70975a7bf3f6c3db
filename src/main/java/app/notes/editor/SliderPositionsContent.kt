/*
 * Draws a slider track as a plain light-gray bar, 8 dp tall, full width, with rounded corners.
 * sliderState is never read, so the bar looks the same at any slider position.
 */
package app.notes.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import layout.Boxes

@OptIn(ExperimentalMaterial3Api::class)
internal object SliderPositionsContent : Function3<SliderState, Composer, Int, Unit> {
    override fun invoke(sliderState: SliderState, composer: Composer, flags: Int) {
        // Returns at once when bit 16 is set, bit 1 is clear and the composer is skipping. For
        // example, flags 16 can skip, while flags 17 always draws.
        if ((flags and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Boxes.emptyBox(
            Modifier.height(8f.dp).fillMaxWidth(1.0f).background(
                Color.LightGray,
                RoundedCornerShape(4)
            ),
            composer,
            0
        )
    }
}
