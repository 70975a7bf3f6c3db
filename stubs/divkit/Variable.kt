// Stand-in for DivKit's Variable (DivKit is served by no registry): a named value.
package divkit

class Variable(val name: String, val value: Any?)
