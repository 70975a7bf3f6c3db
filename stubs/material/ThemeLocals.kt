// Forwarder for material3's LocalColorScheme, internal in Kotlin (Java callers read the real
// ColorSchemeKt.getLocalColorScheme()).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal

object ThemeLocals {
    @JvmField
    val localColors: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme
}
