// Stand-in for DivKit's variable provider interface: finds a variable by name.
package divkit

interface VariableProvider {
    fun get(name: String): Variable?
}
