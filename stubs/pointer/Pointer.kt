// Forwarder for PointerInputChange.position (getPosition-F1C5BW0, mangled, so Java can't call it),
// as a packed Offset.
package pointer

import androidx.compose.ui.input.pointer.PointerInputChange

object Pointer {
    @JvmStatic
    fun position(change: PointerInputChange): Long = geometry.Offset.packedValue(change.position)
}
