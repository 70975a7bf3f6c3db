// Stand-in for DivKit's slider text style (SliderTextStyle), which no registry serves: the text a label
// shows and how (size in pixels, colour, shift from the centre). Only what the label classes read.
package config

data class LabelConfig(
    val text: String?,
    val height: Float,
    val color: Int,
    val offsetX: Float = 0f,
    val offsetY: Float = 0f
)
