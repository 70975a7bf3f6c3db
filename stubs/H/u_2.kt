// Stand-in for Compose's PointerInputEvent (obfuscated H.u_2; internal to Compose): one input event at
// [uptime] with the data [c] of each pointer.
package H

class u_2(val uptime: Long, val c: ArrayList<u0.s_2>)
