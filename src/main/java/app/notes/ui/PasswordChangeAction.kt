/*
 * Validates a password-change form when invoked as a click handler. The old password must equal
 * Configurator.password, and the new password must have at least four characters and match the
 * confirmation. Each failure turns the matching field's error colour red, and a wrong old password
 * or a mismatch also shows a toast. On success the new password is saved under a preferences key,
 * loadingState is set to false and focus is cleared. The delayed confirmation toast is then
 * launched in the given scope.
 */
package app.notes.ui

import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue

import com.valrarix.mynotes.R
import com.valrarix.mynotes.domain.Configurator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PasswordChangeAction(
    private val oldPasswordState: MutableState<TextFieldValue>,
    private val newPasswordState: MutableState<TextFieldValue>,
    private val newPasswordError: MutableState<Color>,
    private val confirmPasswordState: MutableState<TextFieldValue>,
    private val confirmPasswordError: MutableState<Color>,
    private val loadingState: MutableState<Boolean>,
    private val oldPasswordError: MutableState<Color>,
    private val sheetState: FocusManager,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {

        if(Configurator.password == oldPasswordState.value.text){
            // Length is checked before the comparison, so a 3-character new password such as "abc"
            // only marks the new field red, even when the confirmation matches it.
            if (newPasswordState.value.text.length < 4) {
                newPasswordError.value = Color.Red
            } else {
                if (confirmPasswordState.value.text.length < 4) {
                    confirmPasswordError.value = Color.Red
                } else if (newPasswordState.value.text != confirmPasswordState.value.text) {
                    newPasswordError.value = Color.Red
                    confirmPasswordError.value = Color.Red

                    Toast.makeText(
                        Configurator.context,
                        Configurator.context.getString(R.string.secure_notes_changer_dont_equals),
                        Toast.LENGTH_LONG
                    ).show()
                } else if (newPasswordState.value.text == confirmPasswordState.value.text) {
                    val securePassword = newPasswordState.value.text
                    val prefPassword = "password_secure_notes"
                    // The value comes first and the key second. Error colours set red by earlier
                    // failed attempts are not reset on this path.
                    Configurator.preferences.save(securePassword, prefPassword)

                    loadingState.value = false

                    sheetState.clearFocus()

                    // The toast appears after delayedToast's 500 ms wait. Launching it in scope
                    // lets invoke return at once.
                    scope.launch { delayedToast() }
                }
            }
        }else{
            // A wrong old password stops all other checks, so the new and confirmation fields keep
            // whatever colours they had.
            oldPasswordError.value = Color.Red

            Toast.makeText(
                Configurator.context,
                Configurator.context.getString(R.string.secure_notes_changer_incorrect),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
