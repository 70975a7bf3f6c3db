// Stand-in for DivKit's variable provider interface (obfuscated t4.a_2): finds a variable by name.
package t4

interface a_2 {
    fun get(name: String): r4.b_2?
}
