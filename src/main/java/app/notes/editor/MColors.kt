package app.notes.editor

import androidx.compose.ui.graphics.Color
import com.valrarix.mynotes.domain.Configurator
import theme.ThemeKt

/**
 * Colours of the current theme that the note screens draw with outside the Material scheme.
 */
class MColors(val primaryOnSurface: Color, val surface: Color) {
    object Utils {
        /**
         * The colours of the dark theme while Configurator.darkThemeState is set, else of the light one.
         */
        fun getTheme(): MColors {
            val scheme = if (Configurator.darkThemeState.value) ThemeKt.darkColors else ThemeKt.lightColors
            return MColors(scheme.primary, scheme.surface)
        }
    }
}
