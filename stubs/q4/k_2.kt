// Stand-in for DivKit's tab-selection listener (obfuscated q4.k_2; DivKit is served by no registry): told when
// a tab is selected again (f) and when it is selected (g).
package q4

interface k_2 {
    fun f(tab: o_2)

    fun g(tab: o_2)
}
