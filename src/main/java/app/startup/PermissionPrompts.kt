/*
 * Ties two activity-result launchers to three flags. requestState starts the permission request.
 * The result handler gets both prompt flags, the alarm service and the stored switches. The
 * settings launcher's return hands requestState to DelayedPermissionFlag. The two prompts share
 * their button labels and the settings action; they differ only in title, text, flag and the
 * StartupAction kind used to go on.
 */
package app.startup

import android.app.AlarmManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import app.notes.editor.ActionLambda
import app.notes.editor.StartupAction
import app.ui.notes.ConfirmationDialogs
import com.valrarix.mynotes.R
import com.valrarix.mynotes.domain.Configurator
import kotlinx.coroutines.launch

/**
 * The permissions a new reminder needs. While [requestState] is set, the notification (API 33+) or
 * exact-alarm (API 31–32) permission is requested; the result opens the editor or raises one of
 * the two prompts, each with a button to the app's settings and one that goes on without asking
 * again. Back from the settings, the request runs again.
 */
@Composable
fun PermissionPrompts(requestState: MutableState<Boolean>) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()
    val exactAlarmPrompt = remember { mutableStateOf(false) }
    val notificationPrompt = remember { mutableStateOf(false) }
    // These values are read on every composition, not remembered, so each composition builds
    // PermissionResultHandler with freshly read values.
    val availabilityPrompt = Configurator.preferences.get(true, "permission_availability_code")
    val firstNotification = Configurator.preferences.get(true, "first_notification")
    // The handler object is built anew on each composition, with the AlarmManager taken from the
    // current context.
    val launcher = rememberLauncherForActivityResult(
        remember { ActivityResultContracts.RequestMultiplePermissions() },
        PermissionResultHandler(
            requestState, context.getSystemService(AlarmManager::class.java), availabilityPrompt, exactAlarmPrompt,
            focusManager, scope, firstNotification, notificationPrompt,
        ),
    )
    // Coming back from the settings screen, whatever its result, launches DelayedPermissionFlag in
    // the remembered scope.
    val settingsLauncher = rememberLauncherForActivityResult(remember { ActivityResultContracts.StartActivityForResult() }) {
        scope.launch(block = DelayedPermissionFlag(requestState))
    }
    if (requestState.value) {
        // Keyed on Unit inside the if, so the request starts once each time requestState turns on.
        // The effect is cancelled if the flag turns off before it finishes.
        LaunchedEffect(Unit) {
            NotificationPermissionRequest(launcher, requestState, availabilityPrompt, exactAlarmPrompt, focusManager, scope)(this)
        }
    }
    // Both prompts use these two button labels.
    val settings = stringResource(R.string.permission_settings)
    val goOn = stringResource(R.string.permission_go_on)
    // The exact-alarm prompt goes on with StartupAction kind 0 and the notification prompt with
    // kind 1. Both confirm with the same ActionLambda kind 2 on the settings launcher.
    @Suppress("UNCHECKED_CAST")
    ConfirmationDialogs.showConfirmationDialog(
        stringResource(R.string.permission_alarm_title), stringResource(R.string.permission_alarm_text), settings, goOn,
        exactAlarmPrompt, ActionLambda(settingsLauncher, focusManager, scope, 2),
        StartupAction(0, focusManager, scope) as () -> Unit, currentComposer, 0,
    )
    @Suppress("UNCHECKED_CAST")
    ConfirmationDialogs.showConfirmationDialog(
        stringResource(R.string.permission_notification_title), stringResource(R.string.permission_notification_text),
        settings, goOn, notificationPrompt, ActionLambda(settingsLauncher, focusManager, scope, 2),
        StartupAction(1, focusManager, scope) as () -> Unit, currentComposer, 0,
    )
}
