package app.notes.editor

import com.valrarix.mynotes.domain.Configurator

/**
 * Kind 1 runs a second after the settings dialog saved the dark-theme switch: the theme follows the
 * saved value.
 */
class DarkThemeRefresh(private val kind: Int) : Runnable {
    override fun run() {
        Configurator.darkThemeState.value = Configurator.preferences.get(false, "activating_dark_theme")
    }
}
