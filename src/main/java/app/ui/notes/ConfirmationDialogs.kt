/*
 * Wraps a generic two-button alert in restartable, with a fixed key and a TextSectionContent that
 * holds every argument and the changed flags. Title, text and both buttons are drawn by small
 * content objects: the buttons get their action, the flag and their label, and are told apart by
 * kind.
 */
package app.ui.notes

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.notes.ui.ButtonSectionContent
import app.notes.ui.TextContent
import app.notes.ui.TextSectionContent
import templates.restartable

object ConfirmationDialogs {
    /**
     * While [state] is set: [title] and [text] with two buttons, [confirmText] running [onConfirm] and
     * [dismissText] running [onDismiss]; either closes the dialog afterwards.
     */
    @JvmStatic
    fun showConfirmationDialog(
        title: String,
        text: String,
        confirmText: String,
        dismissText: String,
        state: MutableState<Boolean>,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = restartable(
        composer, -1507321651,
        TextSectionContent(title, text, confirmText, dismissText, state, onConfirm, onDismiss, changed),
    ) {
        // Nothing is composed while the flag is off, so the dialog leaves composition as soon as
        // the flag is cleared.
        if (state.value) {
            // Tapping outside or pressing back only clears the flag; neither onConfirm nor
            // onDismiss runs then.
            AlertDialog(
                onDismissRequest = { state.value = false },
                confirmButton = { ButtonSectionContent(onConfirm, state, confirmText, 0).invoke(currentComposer, 0) },
                dismissButton = { ButtonSectionContent(onDismiss, state, dismissText, 1).invoke(currentComposer, 0) },
                title = { TextContent(title, 0).invoke(currentComposer, 0) },
                text = { TextContent(text, 1).invoke(currentComposer, 0) },
            )
        }
    }
}
