package app.notes.editor

import androidx.compose.runtime.MutableState

/**
 * Clears a flag state. Kind 0 is the width slider's onValueChangeFinished: once a width is picked
 * the slider hides again.
 */
class MutableStateAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = false
    }
}
