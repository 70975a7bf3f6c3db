// Stand-in for an unidentified DivKit helper: register() registers an observer built by a variable source;
// the observers are kept in [observers].
package divkit

object ObserverRegistry {
    val observers = mutableListOf<Any>()

    @JvmStatic
    fun register(observer: Any) {
        observers.add(observer)
    }
}
