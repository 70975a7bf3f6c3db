// Stand-in for Compose's PointerInputEventData (internal to Compose): one pointer of an event; positions are
// packed offsets.
package pointer

class RawPointerData(
    val id: Long,
    val uptime: Long,
    val positionOnScreen: Long,
    val position: Long,
    val down: Boolean,
    val pressure: Float,
    val type: Int,
    val historical: List<Any?>,
    val scrollDelta: Long,
    val originalEventPosition: Long
)
