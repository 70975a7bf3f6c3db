// Stand-in for DivKit's tab title bar (obfuscated q4.z_2): [J] is the host it reports to (none until
// attached) and [K] the tabs' models.
package q4

class z_2 {
    var J: Any? = null

    var K: List<*>? = null
}
