// Forwarders for androidx.compose.ui.geometry.Offset, a value class whose members Java can't call
// (getX-impl, getY-impl, box-impl, unbox-impl). A packed Offset holds x's bits high, y's bits low.
package geometry

import androidx.compose.ui.geometry.Offset as ComposeOffset

object Offset {
    @JvmStatic
    fun getX(packedValue: Long): Float = unpack(packedValue).x

    @JvmStatic
    fun getY(packedValue: Long): Float = unpack(packedValue).y

    /** The packed value of a boxed Offset. */
    @JvmStatic
    fun packedValue(offset: Any): Long = (offset as ComposeOffset).let {
        (it.x.toRawBits().toLong() shl 32) or (it.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** The boxed Offset of a packed value (nullable type, so the JVM gets the box). */
    @JvmStatic
    @JvmName("box")
    fun box(packedValue: Long): ComposeOffset? = unpack(packedValue)

    private fun unpack(packedValue: Long) =
        ComposeOffset(Float.fromBits((packedValue ushr 32).toInt()), Float.fromBits(packedValue.toInt()))
}
