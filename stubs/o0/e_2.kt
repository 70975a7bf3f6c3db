// Stand-in for ImageVector.Builder as R8 inlined it into VectorIconContent (obfuscated o0.e_2): Java can't
// reach the real Builder's synthetic constructor nor its private fields, so this keeps the fields the
// inlined code touches under their obfuscated names (i = nodes, k = isConsumed) and builds through the
// real public Builder. The constructor is the real one less `name` (a constant R8 dropped); bit 5/6 of
// `mask` set = tintColor/tintBlendMode take their defaults.
package o0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

class e_2(
    defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int,
) {
    private val builder = ImageVector.Builder(
        defaultWidth = defaultWidth.dp, defaultHeight = defaultHeight.dp,
        viewportWidth = viewportWidth, viewportHeight = viewportHeight,
        tintColor = if (mask and 32 == 0) Color(tintColor.toULong()) else Color.Unspecified,
        tintBlendMode = if (mask and 64 == 0) BlendMode::class.java.getMethod("box-impl", Int::class.javaPrimitiveType)
            .invoke(null, tintBlendMode) as BlendMode else BlendMode.SrcIn,
        autoMirror = autoMirror,
    )

    /** The stack of open groups; the root group is first. */
    @JvmField
    val i = arrayListOf(d_2())

    /** Set once [a] has built the image. */
    @JvmField
    var k = false

    /** build(): the paths of the root group, in order. */
    fun a(): ImageVector {
        check(!k) { "ImageVector.Builder is single use, create a new instance to create a new ImageVector" }
        i[0].j.forEach { it.addTo(builder) }
        k = true
        return builder.build()
    }
}
