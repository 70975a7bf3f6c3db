/*
 * Dismisses an editor field's focus: it clears focus through the FocusManager and sets both the
 * focused and the expanded flags to false. Every kind takes the same steps, and the argument is
 * not read.
 */
package app.notes.editor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

class KeyboardDismissAction(
    val controller: FocusManager,
    val focusedState: MutableState<Boolean>,
    val expandedState: MutableState<Boolean>,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(offset: Any?) {
        when (kind) {
            0 -> {
                controller.clearFocus()
                focusedState.value = false
                expandedState.value = false
            }

            else -> {
                controller.clearFocus()
                focusedState.value = false
                expandedState.value = false
            }
        }
    }
}
