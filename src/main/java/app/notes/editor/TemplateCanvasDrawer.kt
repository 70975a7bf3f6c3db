/*
 * Draw callback for the template canvas. It paints any saved drawing bitmap for the selected
 * template and records the canvas size into two float states. It then strokes every finished line
 * and finally the path in progress, so later strokes sit above earlier ones and above the bitmap.
 */
package app.notes.editor

import android.graphics.BitmapFactory
import com.valrarix.mynotes.domain.models.CanvasData
import com.valrarix.mynotes.domain.models.NoteTemplateData
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import java.io.File

class TemplateCanvasDrawer(
    private val indexNoteTemplate: Int?,
    private val path: String,
    private val noteTemplate: SnapshotStateList<NoteTemplateData>,
    private val scale: MutableFloatState,
    private val canvasAngle: MutableFloatState,
    private val lines: SnapshotStateList<CanvasData>,
    private val path1: MutableState<Path>,
    private val colorNotOldCanvas: MutableState<Color>,
    private val heightCanvasL: MutableFloatState
) : Function1<DrawScope, Unit> {
    override fun invoke(canvas: DrawScope) {
        // file is built only when indexNoteTemplate is non-null, and the && below checks that
        // first, so the !! is reached only with a file.
        val file = indexNoteTemplate?.let { File(path) }

        if (indexNoteTemplate != null && file!!.exists()) {
            if (noteTemplate[indexNoteTemplate].linkToFileDrawnCanvas.isNotEmpty()) {
                val image = BitmapFactory.decodeFile(noteTemplate[indexNoteTemplate].linkToFileDrawnCanvas)
                // decodeFile yields null when the file can't be decoded, and then no image is
                // drawn.
                if (image != null) canvas.drawImage(image.asImageBitmap())
            }
        }
        // scale and canvasAngle are refreshed from canvas.size on every draw, before any stroke.
        scale.value = canvas.size.width
        canvasAngle.value = canvas.size.height
        for (line in lines) {
            canvas.drawPath(line.pathCanvas, line.color, style = Stroke(width = line.strokeWidth))
        }
        canvas.drawPath(path1.value, colorNotOldCanvas.value, style = Stroke(width = (heightCanvasL.value as Number).toFloat()))
    }
}
