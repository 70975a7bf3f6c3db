package app.notes.editor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.valrarix.mynotes.domain.Configurator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A tap on a kind's icon starts a new note of that kind (note 0), as delayedNoteScreenLauncher
 * opens it: a secure one asks the password first (passwordPrompt), and the secure page asks for a
 * password to be created while none exists (createPassword).
 */
internal class PageIconClick(
    private val page: Int,
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val passwordPrompt: MutableState<Any?>,
    private val createPassword: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        if (page == 2 && Configurator.password == "") {
            createPassword.value = true
        } else {
            scope.launch { delayedNoteScreenLauncher(passwordPrompt, 0) }
        }
    }
}
