package app.notes.templates

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import app.notes.ui.IntParamContent
import app.notes.ui.PasswordCheckAction
import app.notes.ui.SearchFieldScreen
import app.notes.ui.SwitchLambdaHolder
import app.notes.ui.SwitchSectionContent
import app.notes.ui.delayedAction
import templates.restartable

object TemplateComposables {
    /**
     * While state is set: asks for the secure-notes password before note index opens
     * (PasswordCheckAction: a right one closes the dialog and opens the note, a wrong one turns
     * the label red); the dismiss button closes the dialog.
     */
    @JvmStatic
    fun showTemplate(index: Int, state: MutableState<Boolean>, composer: Composer, changed: Int) =
        restartable(composer, -1601745316, IntParamContent(index, changed, state)) {
            // Owned outside the dialog: its actions close the dialog before their delayed step runs.
            val scope = rememberCoroutineScope()
            if (state.value) {
                val password = remember { mutableStateOf(TextFieldValue()) }
                val normalColor = MaterialTheme.colorScheme.onPrimary
                val labelColor = remember { mutableStateOf(normalColor) }
                val passwordVisible = remember { mutableStateOf(false) }
                val focusRequester = remember { FocusRequester() }
                val focusManager = LocalFocusManager.current
                val check = PasswordCheckAction(index, password, state, labelColor, focusManager, scope)
                AlertDialog(
                    onDismissRequest = { state.value = false },
                    // Labelled like the other password dialogs: SwitchLambdaHolder's pair.
                    confirmButton = { TextButton(onClick = { check() }) { SwitchLambdaHolder.lambda1.invoke(this, currentComposer, 0) } },
                    dismissButton = { SwitchSectionContent(state, 5).invoke(currentComposer, 0) },
                    text = {
                        SearchFieldScreen(labelColor, focusRequester, password, passwordVisible, index.toLong())
                        // Started with the field, so the requester is attached when it fires.
                        LaunchedEffect(Unit) { delayedAction(focusRequester) }
                    },
                    containerColor = MaterialTheme.colorScheme.background,
                )
            }
        }
}
