package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.startup.TaggedLambda
import events.EventHandler

/**
 * While in the composition, tells [onChange] after each lifecycle event of [owner] (the
 * composition's owner when null) whether it is resumed.
 */
@Composable
fun ObserveLifecycle(owner: LifecycleOwner?, onChange: EventHandler) {
    val lifecycleOwner = owner ?: LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) { TaggedLambda(0, lifecycleOwner, onChange).invoke(this) as DisposableEffectResult }
}
