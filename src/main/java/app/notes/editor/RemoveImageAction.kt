/*
 * When invoked, removes the image at imageIndex from the imageList of the template at index in
 * templates. All four caseIndex branches run the same removal.
 */
package app.notes.editor

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.valrarix.mynotes.domain.models.NoteTemplateData

class RemoveImageAction(val templates: SnapshotStateList<NoteTemplateData>, val index: Int?, val imageIndex: Int, val caseIndex: Int) :
    Function0<Unit> {
    override fun invoke() = when(caseIndex){
        0 -> {
            // A null index throws NullPointerException through !!, and an out-of-range index or
            // imageIndex throws an index exception.
            templates[index!!].imageList.removeAt(imageIndex)
            Unit
        }

        1 -> {
            templates[index!!].imageList.removeAt(imageIndex)
            Unit
        }

        2 -> {
            templates[index!!].imageList.removeAt(imageIndex)
            Unit
        }

        else -> {
            templates[index!!].imageList.removeAt(imageIndex)
            Unit
        }
    }

}
