// Forwarder for Path.addPath-Uv8p0NA$default (mangled and synthetic, so Java can't call it): adds src
// to dst at offset zero.
package graphics

import androidx.compose.ui.graphics.Path

object PathBuilder {
    @JvmStatic
    fun addPath(dst: Path, src: Path) = dst.addPath(src)
}
