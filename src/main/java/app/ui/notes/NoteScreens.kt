package app.ui.notes

import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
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
}
