// Stand-in for Compose's PointerInputEventData (obfuscated u0.s_2; internal to Compose): one pointer of an
// event. a id, b uptime, c position on screen, d position, e down, f pressure, g type, i_3 historical
// changes, j scroll delta, k original event position; positions are packed offsets.
package u0

class s_2(
    val a: Long,
    val b: Long,
    val c: Long,
    val d: Long,
    val e: Boolean,
    val f: Float,
    val g: Int,
    val i_3: List<Any?>,
    val j: Long,
    val k: Long
)
