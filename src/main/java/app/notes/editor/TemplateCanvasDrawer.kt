package app.notes.editor

import android.graphics.BitmapFactory
import com.valrarix.mynotes.domain.models.CanvasData
import com.valrarix.mynotes.domain.models.NoteTemplateData
import androidx.compose.runtime.MutableState
import java.io.File

class TemplateCanvasDrawer(
    private val indexNoteTemplate: Int?,
    private val path: String,
    private val noteTemplate: Z.q_2<NoteTemplateData>,
    private val scale: P.a0_2,
    private val canvasAngle: P.a0_2,
    private val lines: Z.q_2<CanvasData>,
    private val path1: MutableState<i0.M_2>,
    private val colorNotOldCanvas: MutableState<i0.v_2>,
    private val heightCanvasL: P.a0_2
) : Function1<k0.d_2, Unit> {
    override fun invoke(canvas: k0.d_2) {
        // file is non-null exactly when indexNoteTemplate is, so the !! below cannot fail.
        val file = indexNoteTemplate?.let { File(path) }

        // Existence is checked on path, but the bitmap is decoded from the template's own link.
        if (indexNoteTemplate != null && file!!.exists()) {
            if (noteTemplate[indexNoteTemplate].linkToFileDrawnCanvas.isNotEmpty()) {
                val image = BitmapFactory.decodeFile(noteTemplate[indexNoteTemplate].linkToFileDrawnCanvas)
                k0.d_2.j(canvas, i0.h(image), null, 62)
            }
        }
        // scale and canvasAngle are refreshed from canvas.e() on every draw, before any stroke.
        scale.value = h0.f_2.d(canvas.e())
        canvasAngle.value = h0.f_2.b(canvas.e())
        for (line in lines) {
            k0.d_2.P(canvas, line.pathCanvas, line.color, k0.g_2(0, 0, line.strokeWidth, 0.0f, 30), 52)
        }
        // The current path is drawn last, over the saved lines, with width from heightCanvasL.
        k0.d_2.P(canvas, path1.value, colorNotOldCanvas.value, k0.g_2(0, 0, (heightCanvasL.value as Number).toFloat(), 0.0f, 30), 52)
    }
}
