// Forwarder for PointerInputScope.size (getSize-YbymL2g, mangled, so Java can't call it): the packed
// IntSize, width in the high 32 bits and height in the low 32.
package pointer

import androidx.compose.ui.input.pointer.PointerInputScope

object IntSize {
    @JvmStatic
    fun packedValue(scope: PointerInputScope): Long =
        (scope.size.width.toLong() shl 32) or (scope.size.height.toLong() and 0xFFFFFFFFL)
}
