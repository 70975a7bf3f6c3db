/*
 * Builds the main screen as three nested composable layers, chosen by kind. Kind 2, or any other
 * value, applies the app theme using the dark-theme state. Kind 1 places a full-size background
 * Surface padded for the system bars. Kind 0 creates the nav controller, runs the confirm dialog
 * and reminder-intent handling, and draws a bottom banner. Each outer layer wraps a new
 * MainContentLambda of the next lower kind, so entering at kind 2 runs all three layers in order.
 */
package app.startup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import ads.banner.AdBanner
import com.valrarix.mynotes.domain.Configurator
import com.valrarix.mynotes.presentation.MainActivity
import app.ui.notes.NoteScreens
import app.ui.notes.showConfirmDialog
import theme.ThemeKt

class MainContentLambda(
    val activity: MainActivity,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        forward.runComposable(composer) { when (kind) {
            0 -> {
                val navController = rememberNavController()
                // The controller is stored in Configurator.fileStore and read back from there for
                // the next two calls. Any other code that reads that field gets the controller
                // from the most recent run of this branch.
                Configurator.fileStore = navController
                NoteScreens.showConfirmDialog(Configurator.fileStore, composer, 0)
                NoteScreens.handleReminderIntent(Configurator.fileStore, activity.intent, composer, 0)
                // The banner sits in a full-width box 50 dp high and is aligned to the box's
                // bottom center.
                Box(Modifier.fillMaxWidth(1.0f).height(50.dp), Alignment.BottomCenter) {
                    AdBanner()
                }
            }
            1 -> {
                Surface(
                    Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.systemBars),
                    color = MaterialTheme.colorScheme.background,
                    content = rememberComposableLambda(-1450652920, true, MainContentLambda(activity, 0)) as @Composable () -> Unit,
                )
            }
            else -> {
                ThemeKt.AppTheme(Configurator.darkThemeState.value, rememberComposableLambda(1668844397, true, MainContentLambda(activity, 1)) as @Composable () -> Unit, composer, 48)
            }
        } }
        return Unit
    }
}
