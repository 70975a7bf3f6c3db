// Stand-in for DivKit's tab (obfuscated q4.o_2): [b] is its position among the tabs.
package q4

class o_2(val b: Int)
