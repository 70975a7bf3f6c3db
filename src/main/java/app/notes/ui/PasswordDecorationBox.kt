/*
 * Lays out a password field's text area and its visibility button in one row. The button's click
 * action and its icon content both take the same passwordVisible state.
 */
package app.notes.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.notes.editor.SetFlagAction

/**
 * The password field with, at its end, the icon that shows or hides the typed characters.
 */
@Composable
fun PasswordDecorationBox(passwordVisible: MutableState<Boolean>, innerTextField: @Composable () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // With weight 1 the text area takes all the width the button leaves free.
        Box(Modifier.weight(1f)) { innerTextField() }
        // Keyed on the state, so the click action is rebuilt only when a different state object is
        // passed in.
        @Suppress("UNCHECKED_CAST")
        IconButton(onClick = remember(passwordVisible) { SetFlagAction(passwordVisible, 18) as () -> Unit }) {
            SwitchSectionContent(passwordVisible, 1).invoke(currentComposer, 0)
        }
    }
}
