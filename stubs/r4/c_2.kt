// Stand-in for a DivKit holder of variables (obfuscated r4.c_2; DivKit is served by no registry); the code
// only passes it on.
package r4

class c_2
