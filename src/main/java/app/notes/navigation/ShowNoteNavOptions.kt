package app.notes.navigation

import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import navigation.NavigationOptions

/**
 * The options the note screen ("ShowNoteScreen/{id}") is opened with.
 */
val showNoteNavOptions: NavOptions = navOptions(NavigationOptions(13))
