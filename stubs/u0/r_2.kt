// Stand-in for Compose's private PointerInputData (obfuscated u0.r_2): what is kept of a pointer for the next
// event: a uptime, b position on screen, c down.
package u0

class r_2(val a: Long, val b: Long, val c: Boolean)
