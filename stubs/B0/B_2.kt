// Stand-in for Compose's PositionCalculator (obfuscated B0.B_2; internal to Compose): H maps a packed screen
// position to a local one.
package B0

fun interface B_2 {
    fun H(position: Long): Long
}
