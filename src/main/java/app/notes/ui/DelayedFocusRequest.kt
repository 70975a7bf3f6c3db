/*
 * Suspends for 300 ms, then requests focus through the held FocusRequester, so it must be called
 * from a coroutine.
 */
package app.notes.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class DelayedFocusRequest(private val focusRequester: FocusRequester) {
    suspend operator fun invoke() {
        delay(300)
        focusRequester.requestFocus()
    }
}
