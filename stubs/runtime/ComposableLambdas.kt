// Forwarder for the runtime's rememberComposableLambda: @Composable, run with the
// composer handed in. R8 dropped `tracked` (always true) and `changed`.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

object ComposableLambdas {
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda {
        lateinit var lambda: ComposableLambda
        forward.runComposable(composer) { lambda = rememberComposableLambda(key, true, block) }
        return lambda
    }
}
