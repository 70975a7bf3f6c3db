/*
 * Renders one page of a full-screen image pager from a list of image URI strings, falling back to
 * a bundled drawable when the URI can no longer be read. When invoked inside a pager's page
 * content, it first probes the page's URI through the content resolver. It then draws either the
 * loaded image or the bundled wallpaper, filling the page. Either image reports a tap only by
 * setting the shared click state to true; nothing here sets it back to false, so whoever reads
 * that state must reset it.
 */
package app.notes.editor

import android.net.Uri
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.valrarix.mynotes.R
import com.valrarix.mynotes.domain.Configurator
import java.io.FileNotFoundException

/**
 * Holds the state shared with the caller: the observable list of URI strings, indexed by page, and
 * the flag that a tap raises.
 */
class FullScreenImageContent(
    val imageUris: SnapshotStateList<String>,
    val clickState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        pagerState: PagerScope,
        page: Int
    ) {
        // page must be a valid index into imageUris, otherwise the lookup throws before any probe;
        // the same string is parsed here and handed to the painter below.
        val photoUri = Uri.parse(imageUris[page])
        // The image can be shown only if its stream can still be opened.
        val canOpenStream = try {
            // A null stream from the resolver skips close and still counts as openable, and
            // exceptions other than the two caught below propagate. The probe is not remembered,
            // so it runs again each time this page recomposes.
            Configurator.appContext.contentResolver.openInputStream(photoUri)?.close()
            true
        } catch (e: FileNotFoundException) {
            false
        } catch (e: SecurityException) {
            false
        }
                    // Both branches fill the page and center their image. They differ in the image
                    // source, the bottom padding, and the ripple radius, which is 1000dp here and
                    // 100dp in the fallback.
                    if (canOpenStream) {
                        Box(modifier = Modifier.Companion.fillMaxSize(), contentAlignment = Alignment.Center) {
                            Image(
                                painter = rememberAsyncImagePainter(imageUris[page]),
                                contentDescription = "ImageFullScreen",
                                modifier = Modifier.fillMaxSize()
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = ripple(
                                            bounded = false,
                                            radius = 1000.dp,
                                            color = MaterialTheme.colorScheme.background
                                        ),
                                        onClick = { clickState.value = true }
                                    )
                            )
                        }
                    }
                    else
                    {
                        // API level 35 and higher, where edge-to-edge is enforced, get 60dp of
                        // bottom padding. Lower levels get 0dp.
                        val bottomPad = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) 60f else 0f
                        Box (
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) { Image(
                            painter = rememberAsyncImagePainter(R.drawable.wallpaper_01),
                            contentDescription = "ImageFullScreen",
                            modifier = Modifier.fillMaxSize()
                                .padding(bottom = bottomPad.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = ripple(
                                        bounded = false,
                                        radius = 100.dp,
                                        color = MaterialTheme.colorScheme.background
                                    ),
                                    onClick = { clickState.value = true }
                                )
                        ) }
                    }

    }
}
