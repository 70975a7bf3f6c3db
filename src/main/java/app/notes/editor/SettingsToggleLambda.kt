/*
 * Click callback for settings toggles. Kinds 0 and 1 clear flagState and flip visibleState, kind 2
 * raises one of the two flags depending on Configurator.noteType, and other kinds persist the
 * dark-theme choice.
 */
package app.notes.editor

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import com.valrarix.mynotes.domain.Configurator

class SettingsToggleLambda(
    private val flagState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1 -> {
                flagState.value = false
                visibleState.value = !visibleState.value
            }
            2 -> {
                if (Configurator.noteType == 0) {
                    flagState.value = true
                }
                if (Configurator.noteType == 2) {
                    if (Configurator.password != "") {
                        visibleState.value = true
                    }
                }
            }
            else -> {
                // The flag is saved before the dialog closes, and a DarkThemeRefresh(1) is posted
                // to the main thread one second later.
                Configurator.preferences.save(flagState.value, "activating_dark_theme")
                visibleState.value = false
                Handler(Looper.getMainLooper()).postDelayed(DarkThemeRefresh(1), 1000L)
            }
        }
    }
}
