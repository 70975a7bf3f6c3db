package app.notes.editor

/**
 * Keyboard action callback. Every call runs actions.b(), whatever kind holds.
 */
class KeyboardActionHandler(private val actions: g0.n_2, private val kind: Int) :
    Function1<F.V_2, Unit> {

    override fun invoke(keyboardActions: F.V_2) {
        actions.b()
    }

}
