// Stand-in for a DivKit variable controller (obfuscated A3.H_2; DivKit is served by no registry): it holds
// the variables of a div by name in [c].
package A3

open class H_2 {
    val c = HashMap<String, r4.b_2>()
}
