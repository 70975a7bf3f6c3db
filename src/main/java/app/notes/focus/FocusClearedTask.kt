package app.notes.focus

import kotlinx.coroutines.CoroutineScope
import reminders.ScheduleAlarmCheck

/**
 * What runs once focus is cleared after a new password was saved: the editor opens on a new note,
 * the same task the permission prompts launch.
 */
val focusClearedTask: suspend CoroutineScope.() -> Unit = ScheduleAlarmCheck(2)
