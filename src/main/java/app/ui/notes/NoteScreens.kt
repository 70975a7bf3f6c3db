package app.ui.notes

import android.content.Intent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import app.notes.ui.DelayedFocusRequest
import app.notes.ui.PasswordFieldsScreen
import app.notes.ui.PickerContent
import com.valrarix.mynotes.domain.Configurator
import storage.NoteTemplateStore

/**
 * The app's screens. Kotlin lines call them with the composer passed by hand, so each takes
 * (…, composer, changed) and runs its body through forward.runComposable. The navigation host,
 * showConfirmDialog, is in NoteNavHost.kt.
 */
object NoteScreens {
    /**
     * When the app was opened from a reminder notification (Configurator.sessionFlag), goes to the
     * reminders list scrolled to the reminder whose request code the intent carries.
     */
    @JvmStatic
    fun handleReminderIntent(navController: NavHostController, intent: Intent, composer: Composer, changed: Int) =
        forward.runComposable(composer) {
            LaunchedEffect(intent) {
                if (Configurator.sessionFlag) {
                    val requestCode = intent.getIntExtra("requestCode", 0)
                    val index = NoteTemplateStore.readAll(Configurator.remindersFile)
                        .indexOfFirst { it.reminderRequestCode == requestCode }
                    // A reminder no longer in the file leaves the app on its home screen.
                    if (index >= 0) {
                        navController.navigate("notificationRoute/$index")
                    }
                }
            }
        }

    /**
     * While [state] is set: the two fields of a new secure-notes password; its button saves it
     * (SavePasswordAction), Cancel closes the dialog.
     */
    @JvmStatic
    fun showCreatePasswordDialog(state: MutableState<Boolean>, composer: Composer, changed: Int) =
        forward.runComposable(composer) {
            if (state.value) {
                val containerColor = MaterialTheme.colorScheme.background
                val password = remember { mutableStateOf(TextFieldValue()) }
                val passwordColor = remember { mutableStateOf(containerColor) }
                val confirm = remember { mutableStateOf(TextFieldValue()) }
                val confirmColor = remember { mutableStateOf(containerColor) }
                val passwordVisible = remember { mutableStateOf(false) }
                val first = remember { FocusRequester() }
                val second = remember { FocusRequester() }
                val focusManager = LocalFocusManager.current
                val scope = rememberCoroutineScope()
                LaunchedEffect(Unit) { DelayedFocusRequest(first)() }
                AlertDialog(
                    onDismissRequest = { state.value = false },
                    confirmButton = {
                        PickerContent(state, password, passwordColor, confirm, confirmColor, focusManager, scope)
                            .invoke(currentComposer, 0)
                    },
                    dismissButton = {
                        TextButton(onClick = { state.value = false }) { Text(stringResource(android.R.string.cancel)) }
                    },
                    text = {
                        PasswordFieldsScreen(passwordColor, confirmColor, first, password, passwordVisible, containerColor, second, confirm)
                    },
                    containerColor = containerColor,
                )
            }
        }
}
