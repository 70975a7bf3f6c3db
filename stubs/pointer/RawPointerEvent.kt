// Stand-in for Compose's PointerInputEvent (internal to Compose): one input event at [uptime] with the data
// [pointers] of each pointer.
package pointer

class RawPointerEvent(val uptime: Long, val pointers: ArrayList<RawPointerData>)
