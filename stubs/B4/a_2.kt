// Stand-in for a DivKit variable source (obfuscated B4.a_2; DivKit is served by no registry): a variable
// controller holding the variables it declares.
package B4

class a_2 : A3.H_2()
