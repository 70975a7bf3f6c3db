// Stand-in for ImageVector.Builder.GroupParams (obfuscated o0.d_2, a private class Java can't reach):
// only the field the inlined builder code touches, j = children.
package o0

class d_2 {
    @JvmField
    val j = ArrayList<path.segment.J_2>()
}
