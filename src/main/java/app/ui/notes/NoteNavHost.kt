/*
 * Builds the app's navigation graph, starting at "rootRoute". Each route is bound to a screen in
 * ComposeRoutes or TemplateComposables, which gets the back-stack entry, the current composer and
 * a changed value of 0. Routes with a path placeholder declare it as an Int argument, so the
 * screens read it with getInt.
 */
package app.ui.notes

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.startup.ComposeRoutes
import templates.TemplateComposables

/**
 * The app's navigation host: home, the reminders list scrolled to an index, a stored note's details,
 * the template picker, and the note screen that DelayedScreenLog and delayedNoteScreenLauncher open.
 */
fun NoteScreens.showConfirmDialog(navController: NavHostController, composer: Composer, changed: Int) =
    forward.runComposable(composer) {
        // NavHost uses "rootRoute" as its start destination, so it must match the first composable
        // route below.
        NavHost(navController, "rootRoute") {
            composable("rootRoute") { ComposeRoutes.rootRoute(this, it, currentComposer, 0) }
            composable("notificationRoute/{notificationScrollIndex}", listOf(intArgument("notificationScrollIndex"))) {
                ComposeRoutes.notificationRoute(this, it, currentComposer, 0)
            }
            composable("indexRoute/{currentIndex}", listOf(intArgument("currentIndex"))) {
                ComposeRoutes.indexRoute(this, it, currentComposer, 0)
            }
            composable("indexHomeRoute/{currentIndex}", listOf(intArgument("currentIndex"))) {
                ComposeRoutes.indexHomeRoute(this, it, currentComposer, 0)
            }
            composable("ShowNoteScreen/{id}", listOf(intArgument("id"))) {
                // The id is null only when the entry has no arguments bundle; TemplateContent
                // receives it as a nullable Int.
                TemplateComposables.TemplateContent(it.arguments?.getInt("id"), currentComposer, 0)
            }
        }
    }

/**
 * IntType stores the path segment in the arguments bundle as an Int, and the screens read it back
 * with getInt.
 */
private fun intArgument(name: String) = navArgument(name) { type = NavType.IntType }
