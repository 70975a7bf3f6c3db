/*
 * Checks the two typed passwords in a fixed order: first length, then length again, then equality.
 * A failing check turns one or both labels red; a passing one stores the password and closes the
 * dialog. Only the first failing check applies. For example, "abc" and "abcd" turn only the first
 * label red, because the first check already fails.
 */
package app.notes.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import com.valrarix.mynotes.domain.Configurator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Creates the secure-notes password: at least 4 characters and both fields equal, else the label of
 * the failing field turns red and the dialog stays open.
 */
class SavePasswordAction(
    private val passwordState: MutableState<TextFieldValue>,
    private val passwordError: MutableState<Color>,
    private val confirmState: MutableState<TextFieldValue>,
    private val confirmError: MutableState<Color>,
    private val dialogState: MutableState<Boolean>,
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        val password = passwordState.value.text
        val confirm = confirmState.value.text
        if (password.length < 4) {
            passwordError.value = Color.Red
        } else if (confirm.length < 4) {
            confirmError.value = Color.Red
        } else if (password != confirm) {
            // Both fields are long enough but differ, so both labels turn red.
            passwordError.value = Color.Red
            confirmError.value = Color.Red
        } else {
            // The password is stored only once every check has passed.
            Configurator.preferences.save(password, "password_secure_notes")
            dialogState.value = false
            focusManager.clearFocus()
            // Focus is cleared at once, and DelayedFocusClear then runs in the scope passed in,
            // after the dialog flag has been cleared.
            scope.launch { DelayedFocusClear(focusManager, scope)() }
        }
    }
}
