package app.notes.images

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.valrarix.mynotes.domain.models.UserPublicImageData

/**
 * A click on an image of the device's gallery: selects it (its uri joins the picked list) or, when
 * it was selected, unselects it.
 */
class ImageClickAction(private val data: UserPublicImageData, private val picked: SnapshotStateList<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val uris = picked as SnapshotStateList<String>
        data.imagesSelected.value = !data.imagesSelected.value
        if (data.imagesSelected.value) data.uri?.let(uris::add) else uris.remove(data.uri)
    }
}
