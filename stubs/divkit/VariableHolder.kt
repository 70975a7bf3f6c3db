// Stand-in for a DivKit holder of variables (DivKit is served by no registry); the code only passes it on.
package divkit

class VariableHolder
