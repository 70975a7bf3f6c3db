// Stand-in for DivKit's typeface provider (obfuscated o3.b_2; DivKit is served by no registry); the code only
// passes it on.
package o3

interface b_2
