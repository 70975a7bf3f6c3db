package app.notes.editor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

// Each action applied to a text field state.
class FieldActions(
    val state: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * The value's type depends on kind: a FocusState for kinds 0 to 5, a String for 6 and a
     * Boolean otherwise. Any other type throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            // Move the caret to the end of the text once the field is focused.
            0, 1, 3 -> {
                if ((value as FocusState).isFocused) {
                    state.value = (state.value as TextFieldValue).let {
                        // A collapsed range at the text length puts the caret after the last
                        // character, so "hello" gives TextRange(5).
                        it.copy(selection = TextRange(it.text.length))
                    }
                }
            }
            // Store whether the field is focused.
            2, 4 -> {
                state.value = (value as FocusState).isFocused
            }
            // Store whether the field is not focused.
            5 -> {
                state.value = (!(value as FocusState).isFocused)
            }

            // Accept at most 30 characters.
            6 -> {
                val newValue = value as String
                // A 30-character string is stored. At 31 the input is dropped and the state keeps
                // its previous value.
                if (newValue.length <= 30) {
                    state.value = newValue
                }
            }

            // Store the boolean value.
            else -> {
                state.value = (value as Boolean)
            }
        }
    }
}
