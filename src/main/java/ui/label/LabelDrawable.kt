/*
 * Drawable that draws one line of label text centred in its bounds. LabelText supplies the paint,
 * half-width and baseline offset, and LabelConfig adds extra offsets. setColorFilter and setAlpha
 * have no effect.
 */
package ui.label

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import config.LabelConfig
import kotlin.math.abs

internal class LabelDrawable(private val config: LabelConfig) : Drawable() {

    private val labelText = LabelText(config)
    private val bounds = RectF()

    override fun draw(canvas: Canvas) {
        bounds.set(getBounds())

        // Subtracting textWidth centres the text on x. For example, bounds 0 to 100, textWidth 20
        // and offsetX 5 start the text at 35. Null text draws nothing.
        val x = bounds.centerX()
        val y = bounds.centerY()

        labelText.text?.let { text ->
            canvas.drawText(
                text,
                x - labelText.textWidth + labelText.config.offsetX,
                y + labelText.textY + labelText.config.offsetY,
                labelText.paint
            )
        }

    }

    override fun getIntrinsicHeight(): Int {
        // The offset's size is added in either direction. For example, height 24 and offsetY -4
        // give 28.
        return (config.height + abs(config.offsetY)).toInt()
    }

    override fun getIntrinsicWidth(): Int {
        // textWidth is half the text's width; the absolute offset is added as for the height.
        return (labelText.textWidth * 2 + abs(config.offsetX)).toInt()
    }

    override fun getOpacity(): Int {
        // Reported as translucent whatever the text colour.
        return PixelFormat.TRANSLUCENT
    }


    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun setAlpha(alpha: Int) {
    }
}
