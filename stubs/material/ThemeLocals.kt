// Forwarder for material3's LocalColorScheme (internal in Kotlin) under the editor bodies' name for it:
// the same local as M.B_2.a, which the ui bodies use.
package material

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal

object ThemeLocals {
    @JvmField
    val localColors: ProvidableCompositionLocal<ColorScheme> = M.B_2.a
}
