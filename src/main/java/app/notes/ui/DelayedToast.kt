/*
 * Waits 500 ms, then shows a long toast with the password-changed string, using the context held
 * by Configurator.
 */
package app.notes.ui

import android.widget.Toast

import com.valrarix.mynotes.R
import com.valrarix.mynotes.domain.Configurator

import kotlinx.coroutines.delay

suspend fun delayedToast() {
    delay(500)
    val message = Configurator.context.getString(R.string.password_changed)
    Toast.makeText(
        Configurator.context,
        message,
        Toast.LENGTH_LONG
    ).show()
}
