// Shared helper of the forwarders in stubs/: runs a @Composable lambda with a composer handed in by hand,
// as the Compose runtime itself invokes a composable lambda.
package forward

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
fun runComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}
