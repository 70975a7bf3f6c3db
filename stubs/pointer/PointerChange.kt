// Stand-in for Compose's PointerInputChange as built by its internal constructor: a pointer's state now and
// at the previous event. Positions are packed offsets.
package pointer

data class PointerChange(
    val id: Long,
    val uptime: Long,
    val position: Long,
    val pressed: Boolean,
    val pressure: Float,
    val previousUptime: Long,
    val previousPosition: Long,
    val previousPressed: Boolean,
    val type: Int,
    val historical: List<Any?>,
    val scrollDelta: Long,
    val originalEventPosition: Long
)
