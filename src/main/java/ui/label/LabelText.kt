package ui.label

import android.graphics.Paint
import android.graphics.Rect
import config.LabelConfig

/**
 * The text of a label and the paint it is drawn with. [textWidth] and [textY] are half the text's
 * width and height, so the text can be centred on a point.
 */
internal class LabelText(val config: LabelConfig) {
    val text: String? = config.text

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = config.height
        color = config.color
        textAlign = Paint.Align.LEFT
    }

    val textWidth: Float = if (text == null) 0f else paint.measureText(text) / 2f

    val textY: Float = if (text == null) 0f else Rect().also { paint.getTextBounds(text, 0, text.length, it) }.height() / 2f
}
