package navigation

import androidx.navigation.NavOptionsBuilder

/**
 * Options of a navigation; kind 13 opens the note screen ("ShowNoteScreen/{id}") once, not on top of
 * itself.
 */
class NavigationOptions(val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
