// Stand-in for a DivKit variable source (DivKit is served by no registry): a variable controller holding the
// variables it declares.
package divkit

class VariableSource : VariableController()
