// Stand-in for DivKit's Expression<T> (com.yandex.div.json.expressions), which no registry serves: a value
// that is a constant or a variable read from an ExpressionResolver, which can be evaluated and observed.
package expressions

import java.io.Closeable

sealed class Expression<T : Any> {
    abstract fun evaluate(resolver: ExpressionResolver): T

    /** Calls [callback] with the new value on each change; a constant never changes and gives [NONE]. */
    abstract fun observe(resolver: ExpressionResolver, callback: (T) -> Unit): Closeable

    class Constant<T : Any>(val value: T) : Expression<T>() {
        override fun evaluate(resolver: ExpressionResolver): T = value

        override fun observe(resolver: ExpressionResolver, callback: (T) -> Unit): Closeable = NONE
    }

    /** The value of the variable [name], or [default] while the resolver has none. */
    class Variable<T : Any>(val name: String, val default: T) : Expression<T>() {
        @Suppress("UNCHECKED_CAST")
        override fun evaluate(resolver: ExpressionResolver): T = resolver.get(name) as T? ?: default

        override fun observe(resolver: ExpressionResolver, callback: (T) -> Unit): Closeable =
            resolver.subscribe(name) { callback(evaluate(resolver)) }
    }

    companion object {
        /** The subscription of something that never changes: there is nothing to close. */
        @JvmField
        val NONE = Closeable {}
    }
}
