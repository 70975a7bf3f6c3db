// Stand-in for an R8-merged callback class of DivKit: [kind] picks its role and [target] is what it was
// built for.
package divkit

class MergedCallback(val kind: Int, val target: Any)
