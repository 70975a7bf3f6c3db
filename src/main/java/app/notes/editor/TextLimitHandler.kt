/*
 * Applies an incoming TextFieldValue to two states, pairing the text with a Color built from
 * entryId's bits. Kinds 0, 1 and 3 accept text up to 30 characters, kinds 2 and 4 accept any
 * length, and other kinds accept up to 20 characters with the two states' roles swapped. Rejected
 * input leaves both states unchanged.
 */
package app.notes.editor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue

// Each action applied to a text field state.
class TextLimitHandler(
    val textState: MutableState<Any?>,
    val entryId: Long,
    val entryState: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * Takes entryState before entryId and forwards them in the primary constructor's order.
     */
    constructor(
        textState: MutableState<Any?>,
        entryState: MutableState<Any?>,
        entryId: Long,
        kind: Int,
    ) : this(textState, entryId, entryState, kind)

    override fun invoke(value: Any?) {
        val newText = value as TextFieldValue
        when (kind) {
            // Accept at most 30 characters.
            0, 1, 3 -> {
                if (newText.text.length <= 30) {
                    textState.value = newText
                    entryState.value = Color(entryId.toULong())
                }
            }

            2, 4 -> {
                textState.value = newText
                entryState.value = Color(entryId.toULong())
            }

            // Accept at most 20 characters; here the first state takes the color.
            else -> {
                if (newText.text.length <= 20) {
                    textState.value = Color(entryId.toULong())
                    entryState.value = newText
                }
            }
        }
    }
}
