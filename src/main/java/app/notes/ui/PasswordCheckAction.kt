/*
 * Checks the typed password against Configurator.password each time it is invoked, using UI state
 * passed in by the caller. On a match it hides the dialog, drops focus and launches
 * DelayedScreenLog, so navigation to the note happens after that delay without blocking the
 * caller. On a mismatch it turns the error color red and shows a long Toast with a string
 * resource.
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

class PasswordCheckAction(
    private val noteId: Int,
    private val passwordText: MutableState<TextFieldValue>,
    private val showDialog: MutableState<Boolean>,
    private val errorColor: MutableState<Color>,
    private val focusManager: FocusManager,
    private val coroutineScope: CoroutineScope
) {
    operator fun invoke() {
        // The comparison is exact and case-sensitive, with no trimming of the field's text.
        if (Configurator.password == passwordText.value.text) {
            showDialog.value = false
            focusManager.clearFocus()
            // invoke does not suspend, so the delayed navigation has to run in a launched
            // coroutine, keyed by noteId.
            coroutineScope.launch { DelayedScreenLog(noteId)() }
        } else {
            // Nothing here resets this color; it stays red until other code writes errorColor
            // again.
            errorColor.value = Color.Red
            val text = Configurator.appContext.getString(R.string.needEnterPasswordToRecoder)
            Toast.makeText(Configurator.appContext, text, Toast.LENGTH_LONG).show()
        }
    }
}
