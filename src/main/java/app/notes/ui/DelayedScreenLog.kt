/*
 * After a 500 ms suspension, navigates through Configurator.fileStore using showNoteNavOptions.
 */
package app.notes.ui

import app.notes.navigation.showNoteNavOptions
import com.valrarix.mynotes.domain.Configurator
import kotlinx.coroutines.delay

class DelayedScreenLog(private val screenId: Int) {
    suspend operator fun invoke() {
        delay(500)
        Configurator.context
        // The route is the fixed prefix plus the id, so a screenId of 7 gives "ShowNoteScreen/7".
        Configurator.fileStore.navigate("ShowNoteScreen/$screenId", showNoteNavOptions)
    }
}
