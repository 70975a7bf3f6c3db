/*
 * Renders one thumbnail page of an image pager: a 140dp image with 16dp rounded corners, cropped
 * to fill, loaded from the page's URI string through a crossfading image request. Before drawing,
 * the page's URI is probed through the content resolver. If it cannot be opened, the bundled
 * wallpaper drawable is shown in the same frame and the shared failure flag is raised. Tapping
 * either image only sets the selected flag to true, and neither flag is cleared here, so the
 * caller owns resetting them.
 */
package app.notes.editor

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.valrarix.mynotes.R
import com.valrarix.mynotes.domain.Configurator
import java.io.FileNotFoundException

/**
 * imageUris is indexed by page number; failedState and selectedState are written here and read by
 * the caller.
 */
class ImagePagerContent(
   val imageUris: SnapshotStateList<String>,
   val failedState: MutableState<Boolean>,
   val selectedState: MutableState<Boolean>,
   val kind: Int
) {
   @Composable
   operator fun invoke(
      pagerState: PagerScope,
      page: Int
   ) {
      // An index outside imageUris throws here, before the probe runs.
      val photoUri = Uri.parse(imageUris[page])
      // The image can be shown only if its stream can still be opened.
      val canOpenStream = try {
         // A null stream is treated as openable because close is skipped and true is still
         // returned. Any exception other than FileNotFoundException or SecurityException escapes
         // to the caller. The probe is not remembered, so it runs again on every recomposition of
         // this page.
         Configurator.appContext.contentResolver.openInputStream(photoUri)?.close()
         true
      } catch (e: FileNotFoundException) {
         false
      } catch (e: SecurityException) {
         false
      }
      if (canOpenStream) {
         // Both branches center the same 140dp clipped, cropped image in a full-page box, with a
         // bounded 100dp ripple. The page therefore lays out the same way whether or not the URI
         // still resolves.
         Box(modifier = Modifier.Companion.fillMaxSize(), contentAlignment = Alignment.Center) {
                                Image(
                                    painter = rememberAsyncImagePainter(
                                        ImageRequest.Builder(Configurator.appContext)
                                            .data(imageUris[page])
                                            .crossfade(true)
                                            .build()
                                    ),
                                    contentDescription = null,
                                    modifier = Modifier.size(140.dp)
                                        .clip(RoundedCornerShape(16.dp))
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = ripple(
                                                bounded = true,
                                                radius = 100.dp,
                                                color = MaterialTheme.colorScheme.background
                                            ),
                                            onClick = { selectedState.value = true }
                                        ),
                                    contentScale = ContentScale.Crop
                                )

                        }
                    }
                    else
                    {
                        // The flag is written during composition, so it is set again on each
                        // recomposition of a failing page. Once any page fails it stays true,
                        // because no path here sets it back to false.
                        failedState.value = true
                        Box (
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            // The request's data is the drawable resource id, an Int, rather than
                            // a URI string; Coil accepts a resource id as an image source.
                            Image(
                                painter = rememberAsyncImagePainter(
                                    ImageRequest.Builder(Configurator.appContext)
                                        .data(R.drawable.wallpaper_01)
                                        .crossfade(true)
                                        .build()
                                ),
                                contentDescription = null,
                                modifier = Modifier.size(140.dp)
                                    .clip(RoundedCornerShape(16.dp))
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = ripple(
                                            bounded = true,
                                            radius = 100.dp,
                                            color = MaterialTheme.colorScheme.background
                                        ),
                                        onClick = { selectedState.value = true }
                                    ),
                                contentScale = ContentScale.Crop
                            )
                        }
                    }

   }
}
