// Stand-in for an R8-merged callback class of DivKit (obfuscated v3.i): [kind] picks its role and [target]
// is what it was built for.
package v3

class i(val kind: Int, val target: Any)
