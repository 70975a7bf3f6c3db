// Forwarder for foundation-layout's empty Box(Modifier): @Composable, run with the composer handed in.
package layout

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Boxes {
    /** Box(modifier) without content. */
    @JvmStatic
    fun emptyBox(modifier: Modifier, composer: Composer, changed: Int) {
        forward.runComposable(composer) { Box(modifier) }
    }
}
