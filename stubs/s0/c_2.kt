// Stand-in for the private cache field of material-icons' Icons.Filled.Info (obfuscated s0.c_2.e, `_info`),
// which Java can't reach: the image VectorIconContent builds once and keeps. R8 merged coil's
// rememberAsyncImagePainter (H) into the same class.
package s0

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import coil.compose.rememberAsyncImagePainter

object c_2 {
    @JvmField
    var e: ImageVector? = null

    /** coil's rememberAsyncImagePainter(model) (@Composable, mangled): R8 dropped every parameter but model. */
    @JvmStatic
    fun H(model: Any?, composer: Composer): Painter {
        lateinit var painter: Painter
        forward.runComposable(composer) { painter = rememberAsyncImagePainter(model) }
        return painter
    }
}
