// Stand-in for an unidentified task runner (obfuscated B5.d_2, perhaps OkHttp's TaskRunner); [i] is its shared
// instance.
package B5

class d_2 {
    companion object {
        @JvmField
        val i = d_2()
    }
}
