package observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import events.EventHandler

/**
 * Passes each lifecycle event on to [handler] as whether the lifecycle is now resumed. Kind 4 is the
 * banner's.
 */
class EventObserver(val kind: Int, val handler: EventHandler) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        handler.onEvent(event.targetState == Lifecycle.State.RESUMED)
    }
}
