package reminders

import com.valrarix.mynotes.domain.Configurator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Launched once the notification and exact-alarm questions are settled: after half a second the
 * editor opens on a new note (note 0, the empty one each notes file starts with). The permission
 * prompts launch it with kind 2.
 */
class ScheduleAlarmCheck(private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)
        Configurator.fileStore.navigate("ShowNoteScreen/0")
    }
}
