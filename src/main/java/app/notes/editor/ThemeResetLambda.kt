/*
 * Reset callback that writes fixed colours and flags into eight shared states. The choice of
 * defaults, and whether a pending colour in newLimitDaysCounter is kept or applied, depends on
 * kind.
 */
package app.notes.editor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

class ThemeResetLambda(
    private val userTextColor: MutableState<Any?>,
    private val scoreTextColorField: MutableState<Any?>,
    private val autoRecognitionButton: MutableState<Any?>,
    private val isActiveRowDaysLow: MutableState<Any?>,
    private val limitLowDaysCounter: MutableState<Any?>,
    private val newLimitDaysCounter: MutableState<Any?>,
    private val colorBG: MutableState<Any?>,
    private val fourthColor: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 restores one set of default colours, clears both flags and drops a pending
        // colour. Any other kind uses other defaults and sets autoRecognitionButton.
        if (kind == 0) {
            userTextColor.value = Color.Transparent
            scoreTextColorField.value = Color.DarkGray
            autoRecognitionButton.value = Color.Gray
            isActiveRowDaysLow.value = false
            limitLowDaysCounter.value = false
            newLimitDaysCounter.value = null
            // colorBG must be read before fourthColor is overwritten: when colorBG is empty it
            // inherits fourthColor's previous value, not White.
            if (colorBG.value == null) {
                colorBG.value = fourthColor.value
            }
            fourthColor.value = Color.White
        } else {
            userTextColor.value = Color.DarkGray
            scoreTextColorField.value = Color.Gray
            autoRecognitionButton.value = true
            isActiveRowDaysLow.value = false
            limitLowDaysCounter.value = false
            // A pending colour in newLimitDaysCounter is copied into both colorBG and fourthColor
            // before it is cleared; with none pending, both keep their values.
            if (newLimitDaysCounter.value != null) {
                colorBG.value = newLimitDaysCounter.value!!
                fourthColor.value = newLimitDaysCounter.value!!
            }
            newLimitDaysCounter.value = null
        }
    }
}
