/*
 * Waits 300 ms, then asks the given focus requester to take focus.
 */
package app.notes.ui

import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.delay

suspend fun delayedAction(controller: FocusRequester) {
    delay(300)
    controller.requestFocus()
}
