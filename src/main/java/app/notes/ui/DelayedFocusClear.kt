/*
 * Waits half a second, clears focus through the FocusManager, then launches ScheduleAlarmCheck(2)
 * as a separate coroutine in the given scope instead of awaiting it.
 */
package app.notes.ui

import reminders.ScheduleAlarmCheck
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedFocusClear(
    private val focusManager: FocusManager,
    private val coroutineScope: CoroutineScope
) {
    suspend operator fun invoke() {
        delay(500)
        focusManager.clearFocus()
        coroutineScope.launch(block = ScheduleAlarmCheck(2))
    }
}
