// Stand-in for DivKit's ExpressionSubscriber (com.yandex.div.internal.core), which no registry serves: it keeps
// the subscriptions to the expressions it observes, so they can be closed together.
package subscribers

import expressions.Expression
import java.io.Closeable

open class ExpressionSubscriber {
    val subscriptions = mutableListOf<Closeable>()

    /** Keeps [subscription]; a missing one, or one to a constant, is not kept. */
    fun addSubscription(subscription: Closeable?) {
        if (subscription != null && subscription !== Expression.NONE) subscriptions.add(subscription)
    }
}
