// Forwarder for PointerInputScope.size (getSize-YbymL2g, mangled, so Java can't call it): the packed
// IntSize, width in the high 32 bits and height in the low 32.
package layout

import androidx.compose.ui.input.pointer.PointerInputScope

object LayoutBox {
    @JvmStatic
    fun size(box: PointerInputScope): Long = pointer.IntSize.packedValue(box)
}
