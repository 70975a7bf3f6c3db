// Stand-in for DivKit's Variable (obfuscated r4.b_2; DivKit is served by no registry): a named value.
package r4

class b_2(val name: String, val value: Any?)
