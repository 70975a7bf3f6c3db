package io.appmetrica.analytics.impl

import com.valrarix.mynotes.domain.Configurator

/**
 * An app runnable kept under this name by the build (not the AppMetrica SDK). Kind 1 runs a second
 * after the settings dialog saved the dark-theme switch: the theme follows the saved value.
 */
class lo(private val kind: Int) : Runnable {
    override fun run() {
        Configurator.darkThemeState.value = Configurator.preferences.get(false, "activating_dark_theme")
    }
}
