/*
 * Builds the change-password dialog in restartable, with a fixed key and an ActionDispatcher that
 * holds changed and state. While the dialog is open it keeps three text fields, their three label
 * colours, one visibility flag and three focus requesters. The confirm button gets the texts,
 * their colour states, the flag, the focus manager and the outer scope. The text slot lays out the
 * old-password field above the new pair and focuses the old field first.
 */
package app.ui.notes

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import app.notes.ui.ActionDispatcher
import app.notes.ui.DateTimeFieldContent
import app.notes.ui.DelayedFocusRequest
import app.notes.ui.PasswordFieldsScreen
import app.notes.ui.SearchFieldScreen
import app.notes.ui.SwitchSectionContent
import templates.restartable

object NoteDialogs {
    /**
     * While [state] is set: changes the secure-notes password. The old one comes first, then the
     * new one twice; the button runs PasswordChangeAction, Cancel closes the dialog.
     */
    @JvmStatic
    fun showDialog(state: MutableState<Boolean>, composer: Composer, changed: Int) =
        restartable(composer, -339528719, ActionDispatcher(changed, 0, state)) {
            // Owned outside the dialog: its actions close the dialog before their delayed step runs.
            val scope = rememberCoroutineScope()
            // The remembered states below live only while the dialog shows. Each reopening
            // therefore starts with empty fields and the normal label colours.
            if (state.value) {
                val containerColor = MaterialTheme.colorScheme.background
                // The theme colour is read once as the initial value of each colour state. If the
                // theme changes while the dialog is open, labels already remembered keep their
                // colour.
                val labelColor = MaterialTheme.colorScheme.onPrimary
                val old = remember { mutableStateOf(TextFieldValue()) }
                val oldColor = remember { mutableStateOf(labelColor) }
                val password = remember { mutableStateOf(TextFieldValue()) }
                val passwordColor = remember { mutableStateOf(labelColor) }
                val confirm = remember { mutableStateOf(TextFieldValue()) }
                val confirmColor = remember { mutableStateOf(labelColor) }
                // One flag is passed to both field screens, so a single toggle covers the old and
                // the new passwords.
                val passwordVisible = remember { mutableStateOf(false) }
                val oldFocus = remember { FocusRequester() }
                // first and second are handed only to PasswordFieldsScreen; only oldFocus is
                // requested in this method.
                val first = remember { FocusRequester() }
                val second = remember { FocusRequester() }
                val focusManager = LocalFocusManager.current
                AlertDialog(
                    onDismissRequest = { state.value = false },
                    confirmButton = {
                        DateTimeFieldContent(state, old, password, passwordColor, confirm, confirmColor, oldColor, focusManager, scope)
                            .invoke(currentComposer, 0)
                    },
                    dismissButton = { SwitchSectionContent(state, 0).invoke(currentComposer, 0) },
                    text = {
                        Column {
                            // Passes 0L as the id, where TemplateComposables passes the note
                            // index.
                            SearchFieldScreen(oldColor, oldFocus, old, passwordVisible, 0L)
                            // labelColor is passed as well as the two colour states, so the screen
                            // has the normal colour at hand.
                            PasswordFieldsScreen(passwordColor, confirmColor, first, password, passwordVisible, labelColor, second, confirm)
                        }
                        // Started with the fields, so the requester is attached when it fires.
                        LaunchedEffect(Unit) { DelayedFocusRequest(oldFocus)() }
                    },
                    containerColor = containerColor,
                )
            }
        }
}
