// Forwarder for foundation-layout's WindowInsetsHolder.current (the holder class is internal and
// current() @Composable): gives the one inset the files read, safeDrawing.
package layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composer

object WindowInsetsHolder {
    /** The holder's part the files read. */
    class Holder(@JvmField val safeDrawing: WindowInsets)

    @JvmStatic
    fun current(composer: Composer): Holder {
        lateinit var safeDrawing: WindowInsets
        forward.runComposable(composer) { safeDrawing = WindowInsets.safeDrawing }
        return Holder(safeDrawing)
    }
}
