// Stand-in for ImageVector.Builder as R8 inlined it into VectorIconContent: Java can't reach the real
// Builder's synthetic constructor nor its private fields, so this keeps the fields the inlined code touches
// (nodes, isConsumed) and builds through the real public Builder. The constructor is the real one less
// `name` (a constant R8 dropped); bit 5/6 of `mask` set = tintColor/tintBlendMode take their defaults.
package graphics

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

class ImageVectorBuilder(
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
    val nodes = arrayListOf(GroupParams())

    /** Set once [build] has built the image. */
    @JvmField
    var isConsumed = false

    /** build(): the paths of the root group, in order. */
    fun build(): ImageVector {
        check(!isConsumed) { "ImageVector.Builder is single use, create a new instance to create a new ImageVector" }
        nodes[0].children.forEach { it.addTo(builder) }
        isConsumed = true
        return builder.build()
    }
}
