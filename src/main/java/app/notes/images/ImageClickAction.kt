package app.notes.images

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.valrarix.mynotes.domain.models.UserPublicImageData

/**
 * A click on an image of the device's gallery: selects it (it joins the picked list) or, when it
 * was selected, unselects it.
 */
class ImageClickAction(private val data: UserPublicImageData, private val picked: SnapshotStateList<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val images = picked as SnapshotStateList<UserPublicImageData>
        data.imagesSelected.value = !data.imagesSelected.value
        if (data.imagesSelected.value) images.add(data) else images.remove(data)
    }
}
