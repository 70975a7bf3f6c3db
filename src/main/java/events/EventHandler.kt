package events

/**
 * Told whether a lifecycle is active (resumed) after each of its events.
 */
fun interface EventHandler {
    fun onEvent(active: Boolean)
}
