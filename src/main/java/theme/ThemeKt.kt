package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * The app's theme. Its backgrounds are the colours MainActivity gives the system bars: white, and
 * 0xff2E3943 in the dark theme.
 */
object ThemeKt {
    val lightColors = lightColorScheme(background = Color(0xffffffff), surface = Color(0xffffffff))

    val darkColors = darkColorScheme(background = Color(0xff2E3943), surface = Color(0xff2E3943))

    /**
     * The Material theme around [content], with the dark colours when [darkTheme] is set.
     */
    @JvmStatic
    fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit, composer: Composer, changed: Int) =
        forward.runComposable(composer) {
            MaterialTheme(colorScheme = if (darkTheme) darkColors else lightColors, content = content)
        }
}
