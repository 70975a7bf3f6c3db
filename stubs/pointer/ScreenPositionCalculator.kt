// Stand-in for Compose's PositionCalculator (internal to Compose): screenToLocal maps a packed screen
// position to a local one.
package pointer

fun interface ScreenPositionCalculator {
    fun screenToLocal(position: Long): Long
}
