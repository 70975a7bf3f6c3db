// Stand-in for Compose's private PointerInputData: what is kept of a pointer for the next event: its uptime,
// its position on screen and whether it is down.
package pointer

class PreviousPointerData(val uptime: Long, val positionOnScreen: Long, val down: Boolean)
