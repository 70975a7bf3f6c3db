package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * The app's theme. Its backgrounds are the colours MainActivity gives the system bars: white, and
 * 0xff2E3943 in the dark theme. The screens give the other roles fixed meanings: onPrimary is the
 * bars and the labels on background, primary the values, secondary the secondary texts, and
 * onBackground the list behind the cards.
 */
object ThemeKt {
    val lightColors = lightColorScheme(
        primary = Color(0xff1C1B1F), onPrimary = Color(0xff3949AB), secondary = Color(0xff5F6368),
        background = Color(0xffffffff), onBackground = Color(0xffCDD2D9), surface = Color(0xffffffff),
    )

    val darkColors = darkColorScheme(
        primary = Color(0xffECEFF1), onPrimary = Color(0xff9FA8DA), secondary = Color(0xffB0BEC5),
        background = Color(0xff2E3943), onBackground = Color(0xff192026), surface = Color(0xff2E3943),
    )

    /**
     * The Material theme around [content], with the dark colours when [darkTheme] is set.
     */
    @JvmStatic
    fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit, composer: Composer, changed: Int) =
        forward.runComposable(composer) {
            MaterialTheme(colorScheme = if (darkTheme) darkColors else lightColors, content = content)
        }
}
