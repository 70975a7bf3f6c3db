// Stand-in for an unidentified callback type (obfuscated a2.e_2) that the decompiled code only passes on
// and stores.
package a2

interface e_2
