// Stand-in for the host of DivKit's tabbed card (DivKit is served by no registry): it reaches the card [card],
// whose pager [Card.pager] shows the selected tab and whose [Card.eventManager] dispatches a tab's click action.
package divkit

import expressions.ExpressionResolver

class TabbedCardHost(val card: Card) {
    class Card(val pager: TabPager, val eventManager: EventManager)

    /** Dispatches actions through the binder [actionBinder] in the binding context [bindingContext]. */
    class EventManager(val bindingContext: BindingContext, val actionBinder: ActionBinder)

    /** The div view [divView] the tabs belong to and the resolver [resolver] of its expressions. */
    class BindingContext(val divView: DivView?, val resolver: ExpressionResolver)

    /** A div view and the handler its actions go to. */
    open class DivView(private val actionHandler: Any?) {
        fun getActionHandler(): Any? = actionHandler
    }

    /** Handles [action] of [divView] for the given reason ("click"). */
    fun interface ActionBinder {
        fun handleAction(divView: DivView?, resolver: ExpressionResolver, action: Any, reason: String, actionHandler: Any?)
    }
}
