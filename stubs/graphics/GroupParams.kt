// Stand-in for ImageVector.Builder.GroupParams (a private class Java can't reach): only the field the
// inlined builder code touches, its children.
package graphics

class GroupParams {
    @JvmField
    val children = ArrayList<VectorPath>()
}
