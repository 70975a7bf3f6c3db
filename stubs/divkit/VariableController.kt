// Stand-in for a DivKit variable controller (DivKit is served by no registry): it holds the variables of a div
// by name in [variables].
package divkit

open class VariableController {
    val variables = HashMap<String, Variable>()
}
