// Stand-in for Compose's PointerInputChange as built by its internal constructor (obfuscated u0.q_2): a
// pointer's state now and at the previous event. Positions are packed offsets.
package u0

data class q_2(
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
