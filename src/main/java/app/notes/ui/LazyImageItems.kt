/*
 * Renders one image entry of a lazy list as a shadowed, rounded card whose body is drawn by
 * NoteImageContent. The class holds the full image list plus a snapshot list shared with the card
 * content. The lazy list calls invoke with its item scope and an index.
 */
package app.notes.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.valrarix.mynotes.domain.models.UserPublicImageData

import app.notes.editor.NoteImageContent

internal class LazyImageItems(
    private val images: List<UserPublicImageData>,
    private val imageState: SnapshotStateList<UserPublicImageData>,
){
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int){
        // The index must lie within images, otherwise this lookup throws
        // IndexOutOfBoundsException.
        val image = images[index]

        // fillParentMaxWidth exists only inside LazyItemScope, which is why the modifier chain
        // starts in with(scope). The card body passes the image and the shared imageState to
        // NoteImageContent, calling it directly with the current composer and changed flags of 0.
        Card(
            modifier = with(scope) { Modifier.fillParentMaxWidth() }
                . padding(horizontal = 20.dp)
                . padding(vertical = 10.dp)
                . shadow(
                    elevation = 15.dp,
                    shape = RoundedCornerShape(15.dp),
                    ambientColor = Color.Black,
                    spotColor = Color.Black
                ),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.background
            ),
            content = { NoteImageContent(1, image, imageState)(this, currentComposer, 0) }
        )
    }
}
