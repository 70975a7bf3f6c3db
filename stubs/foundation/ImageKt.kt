// Forwarder for foundation's Image (Painter overload): @Composable, so Kotlin can't
// hand it a composer. `default` keeps the real parameter indices (bit i set = parameter i takes its default).
package foundation

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

object ImageKt {
    @JvmStatic
    fun image(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?, contentScale: ContentScale?,
        alpha: Float, colorFilter: ColorFilter?, composer: Composer, changed: Int, default: Int,
    ) {
        fun given(i: Int) = default and (1 shl i) == 0
        forward.runComposable(composer) {
            Image(
                painter,
                contentDescription,
                if (given(2) && modifier != null) modifier else Modifier,
                if (given(3) && alignment != null) alignment else Alignment.Center,
                if (given(4) && contentScale != null) contentScale else ContentScale.Fit,
                if (given(5)) alpha else DefaultAlpha,
                if (given(6)) colorFilter else null,
            )
        }
    }
}
