/*
 * Supplies the content of four navigation destinations through one Function4 type, with kind
 * choosing the screen. The companion holds one shared instance for each of kinds 0 to 3. invoke
 * reads optional Int arguments from the back-stack entry and passes them to the chosen screen.
 */
package app.startup

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import home.TemplateView
import app.ui.notes.NoteScreens
import notifications.NotificationScreens
import app.notes.screens.NoteScreenUtils

// Contents of the navigation destinations; kind selects the screen.
class ComposeRoutes(val kind: Int) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    companion object {
        @JvmField
        val rootRoute = ComposeRoutes(0)

        @JvmField
        val notificationRoute = ComposeRoutes(1)

        @JvmField
        val indexRoute = ComposeRoutes(2)

        /**
         * Kinds 0, 1 and 2 each have their own branch. Kind 3, and any other value, falls into the
         * else branch, which shows the template picker.
         */
        @JvmField
        val indexHomeRoute = ComposeRoutes(3)
    }

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int): Unit {
        forward.runComposable(composer) { when (kind) {
            0 -> {
                TemplateView.show(composer, 0)
            }
            1 -> {
                // getInt is called only when the entry has an arguments bundle, so a missing
                // bundle passes null. A bundle that lacks the key passes 0, because Bundle.getInt
                // defaults to 0.
                NotificationScreens.showNotesScreen(entry.arguments?.getInt("notificationScrollIndex"), composer, 0)
            }
            2 -> {
                NoteScreens.showNoteTemplateDetails(entry.arguments?.getInt("currentIndex"), composer, 0)
            }
            else -> {
                NoteScreenUtils.NoteTemplatePicker(entry.arguments?.getInt("currentIndex"))
            }
        } }
        return Unit
    }
}
