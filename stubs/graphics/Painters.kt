// Forwarders for the @Composable painter makers the Kotlin bodies call with a composer handed in:
// Compose's painterResource and coil's rememberAsyncImagePainter (mangled).
package graphics

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import coil.compose.rememberAsyncImagePainter

object Painters {
    /** painterResource(id): R8 dropped `changed`. */
    @JvmStatic
    fun painterResource(id: Int, composer: Composer): Painter {
        lateinit var painter: Painter
        forward.runComposable(composer) { painter = painterResource(id) }
        return painter
    }

    /** coil's rememberAsyncImagePainter(model): R8 dropped every parameter but model. */
    @JvmStatic
    fun rememberAsyncImagePainter(model: Any?, composer: Composer): Painter {
        lateinit var painter: Painter
        forward.runComposable(composer) { painter = rememberAsyncImagePainter(model) }
        return painter
    }
}
