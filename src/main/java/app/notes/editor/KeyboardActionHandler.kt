package app.notes.editor

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

/**
 * Keyboard action callback. Every call runs actions.requestFocus(), whatever kind holds.
 */
class KeyboardActionHandler(private val actions: FocusRequester, private val kind: Int) :
    Function1<KeyboardActionScope, Unit> {

    override fun invoke(keyboardActions: KeyboardActionScope) {
        actions.requestFocus()
    }

}
