// Stand-in for DivKit's ExpressionResolver (com.yandex.div.json.expressions), which no registry serves: it
// holds the values of named variables, resolves them and tells the expressions observing a name when its
// value changes.
package expressions

import java.io.Closeable

class ExpressionResolver {
    private val values = HashMap<String, Any>()
    private val observers = HashMap<String, MutableList<(Any) -> Unit>>()

    fun get(name: String): Any? = values[name]

    fun set(name: String, value: Any) {
        values[name] = value
        observers[name]?.toList()?.forEach { it(value) }
    }

    /** Calls [observer] on each later change of [name] until the returned subscription is closed. */
    fun subscribe(name: String, observer: (Any) -> Unit): Closeable {
        observers.getOrPut(name) { mutableListOf() }.add(observer)
        return Closeable { observers[name]?.remove(observer) }
    }
}
