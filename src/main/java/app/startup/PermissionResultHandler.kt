/*
 * Handles the result map from a multiple-permission request for exact alarms and notifications.
 * For each matching entry it first hides the request through showFlag. It then looks at the grant,
 * the API level and whether exact alarms can be scheduled. The outcome is one of three: raise
 * exactAlarmFlag, save "first_notification" as false and raise firstNotificationFlag, or clear
 * focus and start ScheduleAlarmCheck(2). Entries for any other permission are ignored.
 */
package app.startup

import android.Manifest
import android.app.AlarmManager
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.valrarix.mynotes.domain.Configurator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import reminders.ScheduleAlarmCheck

class PermissionResultHandler(
    val showFlag: MutableState<Boolean>,
    val alarmManager: AlarmManager?,
    val canSkipAlarmCheck: Boolean,
    val exactAlarmFlag: MutableState<Boolean>,
    val focusManager: FocusManager,
    val scope: CoroutineScope,
    val hasFirstNotification: Boolean,
    val firstNotificationFlag: MutableState<Boolean>,
) : Function1<Map<String, Boolean>, Unit> {
    override fun invoke(permissions: Map<String, Boolean>) {
        // An empty result map changes no state, so showFlag keeps its current value.
        if (!permissions.isEmpty()) {
            for (entry in permissions.entries) {
                // For a granted exact alarm below API 31, only showFlag is cleared.
                if (entry.key == Manifest.permission.SCHEDULE_EXACT_ALARM && entry.value) {
                    showFlag.value = false
                    val build = Build.VERSION.SDK_INT
                    if (build >= 31) {
                        // A null alarmManager takes the same path as a manager that cannot
                        // schedule exact alarms.
                        if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                            if (!canSkipAlarmCheck) {
                                focusManager.clearFocus()
                                scope.launch(block = ScheduleAlarmCheck(2))
                            } else {
                                exactAlarmFlag.value = true
                            }
                        } else if (hasFirstNotification) {
                            Configurator.preferences.save(false, "first_notification")
                            firstNotificationFlag.value = true
                        } else {
                            focusManager.clearFocus()
                            scope.launch(block = ScheduleAlarmCheck(2))
                        }
                    }
                } else if (entry.key == Manifest.permission.SCHEDULE_EXACT_ALARM && !entry.value) {
                    showFlag.value = false
                    if (hasFirstNotification) {
                        Configurator.preferences.save(false, "first_notification")
                        firstNotificationFlag.value = true
                    } else {
                        focusManager.clearFocus()
                        scope.launch(block = ScheduleAlarmCheck(2))
                    }
                } else if (entry.key == Manifest.permission.POST_NOTIFICATIONS && entry.value) {
                    showFlag.value = false
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                            // For notifications, the check also runs on API 34 and above even when
                            // canSkipAlarmCheck is true. For example, on API 33 with exact access
                            // and canSkipAlarmCheck true, only exactAlarmFlag is set.
                            if (!canSkipAlarmCheck || Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                focusManager.clearFocus()
                                scope.launch(block = ScheduleAlarmCheck(2))
                            } else {
                                exactAlarmFlag.value = true
                            }
                        } else if (hasFirstNotification) {
                            Configurator.preferences.save(false, "first_notification")
                            firstNotificationFlag.value = true
                        } else {
                            focusManager.clearFocus()
                            scope.launch(block = ScheduleAlarmCheck(2))
                        }
                    }
                } else if (entry.key == Manifest.permission.POST_NOTIFICATIONS && !entry.value) {
                    showFlag.value = false
                }
            }
        }
    }
}
