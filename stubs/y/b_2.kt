// Forwarder for foundation-layout's WindowInsetsHolder.current (obfuscated y.b_2.e; the holder class is
// internal and current() @Composable): gives the one inset the files read, field k = safeDrawing.
package y

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composer

object b_2 {
    /** The holder's part the files read: k = safeDrawing. */
    class Holder(@JvmField val k: WindowInsets)

    @JvmStatic
    fun e(composer: Composer): Holder {
        lateinit var safeDrawing: WindowInsets
        forward.runComposable(composer) { safeDrawing = WindowInsets.safeDrawing }
        return Holder(safeDrawing)
    }
}
