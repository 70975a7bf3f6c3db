// Stand-in for an unidentified DivKit helper (obfuscated I4.a_2; not kotlin.Unit, which is I4.A_2): d()
// registers an observer built by a variable source; the observers are kept in [observers].
package I4

object a_2 {
    val observers = mutableListOf<Any>()

    @JvmStatic
    fun d(observer: Any) {
        observers.add(observer)
    }
}
