/*
 * Picks which permission to request based on the Android version, then launches the request
 * through the given launcher. On API 31 and 32 it requests exact-alarm scheduling, and on 33 and
 * above it requests posting notifications. Below 31 it requests nothing and updates state instead.
 */
package app.startup

import android.Manifest
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import reminders.ScheduleAlarmCheck

class NotificationPermissionRequest(
    val launcher: ActivityResultLauncher<Array<String>>,
    val permissionGranted: MutableState<Boolean>,
    val skipRequest: Boolean,
    val exactAlarmFlag: MutableState<Boolean>,
    val focusManager: FocusManager,
    val scope: CoroutineScope,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val permission = when (Build.VERSION.SDK_INT) {
            Build.VERSION_CODES.S, Build.VERSION_CODES.S_V2 -> arrayOf(Manifest.permission.SCHEDULE_EXACT_ALARM)
            else -> when {
                // API 31 and 32 are already handled above, so this branch covers only versions
                // below 31. The launcher is still called here, with an empty array.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                    permissionGranted.value = false
                    // skipRequest chooses between raising exactAlarmFlag and clearing focus before
                    // starting ScheduleAlarmCheck(2) in scope.
                    if (skipRequest) {
                        exactAlarmFlag.value = true
                    } else {
                        focusManager.clearFocus()
                        scope.launch(block = ScheduleAlarmCheck(2))
                    }
                    emptyArray<String>()
                }
                else -> arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        launcher.launch(permission)
    }
}
