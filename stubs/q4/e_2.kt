// Stand-in for the host of DivKit's tabbed card (obfuscated q4.e_2; DivKit is served by no registry): it reaches
// the card [a], whose pager [Card.c] shows the selected tab and whose [Card.i] dispatches a tab's click action.
package q4

import expressions.ExpressionResolver

class e_2(val a: Card) {
    class Card(val c: O1.k_2, val i: EventManager)

    /** Dispatches actions through the binder [b] in the binding context [a]. */
    class EventManager(val a: BindingContext, val b: ActionBinder)

    /** The div view [a] the tabs belong to and the resolver [b] of its expressions. */
    class BindingContext(val a: DivView?, val b: ExpressionResolver)

    /** A div view and the handler its actions go to. */
    open class DivView(private val actionHandler: Any?) {
        fun getActionHandler(): Any? = actionHandler
    }

    /** Handles [action] of [divView] for the given reason ("click"). */
    fun interface ActionBinder {
        fun a(divView: DivView?, resolver: ExpressionResolver, action: Any, reason: String, actionHandler: Any?)
    }
}
