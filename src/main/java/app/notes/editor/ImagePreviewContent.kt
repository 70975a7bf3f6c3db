/*
 * Renders a preview of a note template's first image as animated-visibility content, choosing one
 * of three layouts by an integer content type. Each layout follows the same path. The first entry
 * of the template's image list is parsed as a Uri and probed by opening and closing a stream
 * through the app context's content resolver. It is then either loaded asynchronously with Coil or
 * replaced by a tinted bundled drawable. A failed probe also writes true into the shared
 * loadFailed state so the caller can react, and every layout ends with a short, thin divider bar
 * under the image.
 */
package app.notes.editor

import android.net.Uri
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.valrarix.mynotes.R
import com.valrarix.mynotes.domain.Configurator
import com.valrarix.mynotes.domain.models.NoteTemplateData
import java.io.FileNotFoundException
import modifiers.decorate

/**
 * Implements the composable function type directly, so an instance can be passed where
 * AnimatedVisibility content is expected; loadFailed belongs to the caller and is only ever set to
 * true here, never cleared.
 */
class ImagePreviewContent(val noteTemplate: NoteTemplateData, val loadFailed: MutableState<Boolean>, val contentType: Int) :
        @Composable (AnimatedVisibilityScope) -> Unit {
    /**
     * Runs on each composition and recomposition, so the stream probe below is repeated every time
     * this content recomposes.
     */
    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        // Type 0 and any value other than 1 produce the same layout; type 1 differs only by
        // applying decorate(20) to a successfully found image.
        when (contentType) {
            0 -> {
                // An empty image list renders nothing at all and leaves loadFailed untouched.
                if (noteTemplate.imageList.isNotEmpty()) {
                    Column(Modifier) {
                        var fileExists = false
                            // Only the first image is previewed; any further entries in the list
                            // are ignored.
                            val uri = Uri.parse(noteTemplate.imageList[0])
                        // The linked image may have been deleted or its permission revoked
                        try {
                            // Opening the stream serves only as an existence and permission check;
                            // the image content is not read here.
                            val inputStream = Configurator.appContext.contentResolver.openInputStream(uri)
                            inputStream?.close()
                            // A null stream from the resolver also reaches this line, so it counts
                            // as found; only the two caught exceptions mark the image missing, and
                            // any other exception propagates out of composition.
                            fileExists = true
                        } catch (e: FileNotFoundException) {
                            fileExists = false
                        } catch (e: SecurityException) {
                            fileExists = false
                        }
                        // Crop fills the 140 dp square and trims the overflow, so images of any
                        // aspect ratio end up the same size.
                        val contentScale = ContentScale.Crop
                        val alignment = Alignment.Center
                        if (fileExists) {
                            Box(Modifier.padding(top = 10.dp).fillMaxWidth(), alignment) {
                                // Coil is given the original string rather than the parsed Uri,
                                // and it fades the image in once decoded.
                                Image(
                                    rememberAsyncImagePainter(model = ImageRequest.Builder(Configurator.appContext).data(noteTemplate.imageList[0]).crossfade(true).build()),
                                    null,
                                    Modifier.size(140.dp).clip(RoundedCornerShape(16.dp)),
                                    contentScale = contentScale,
                                )
                            }
                        } else {
                            // This is written during composition, and because nothing here resets
                            // it, a later successful probe that uses the same state object still
                            // leaves it true.
                            loadFailed.value = true
                            Box(Modifier.padding(top = 10.dp).fillMaxWidth(), alignment) {
                                // The fallback drawable is tinted with the theme's
                                // primaryOnSurface color, so its own colors do not show.
                                Image(
                                    rememberAsyncImagePainter(model = ImageRequest.Builder(Configurator.appContext).data(R.drawable.hotline).crossfade(true).build()),
                                    null,
                                    Modifier.size(140.dp).clip(RoundedCornerShape(16.dp)),
                                    contentScale = contentScale,
                                    colorFilter = ColorFilter.tint(MColors.Utils.getTheme().primaryOnSurface),
                                )
                            }
                        }
                        // Divider bar that takes 5% of the column width and is 2 dp tall after a
                        // 10 dp top gap, filled with the theme surface color; its content lambda
                        // is empty, so the alignment argument has nothing to place.
                        Box(
                            Modifier.fillMaxWidth(0.05f)
                                .padding(top = 10.dp)
                                .height(2.dp)
                                .background(MColors.Utils.getTheme().surface),
                            Alignment.CenterStart,
                        ) {
                        }
                    }
                }
            }
            // Same probe and fallback as type 0; the only change is the decorate modifier on a
            // found image.
            1 -> {
                if (noteTemplate.imageList.isNotEmpty()) {
                    Column(Modifier) {
                        var fileExists = false

                            val uri = Uri.parse(noteTemplate.imageList[0])

                        // The linked image may have been deleted or its permission revoked
                        try {
                            val inputStream = Configurator.appContext.contentResolver.openInputStream(uri)
                            inputStream?.close()
                            fileExists = true
                        } catch (e: FileNotFoundException) {
                            fileExists = false
                        } catch (e: SecurityException) {
                            fileExists = false
                        }
                        val contentScale = ContentScale.Crop
                        val alignment = Alignment.Center
                        if (fileExists) {
                            Box(Modifier.padding(top = 10.dp).fillMaxWidth(), alignment) {
                                // Modifier order matters here: the image is sized, then clipped to
                                // 16 dp rounded corners, and only then passed to decorate(20).
                                Image(
                                    rememberAsyncImagePainter(model = ImageRequest.Builder(Configurator.appContext).data(noteTemplate.imageList[0]).crossfade(true).build()),
                                    null,
                                    Modifier
                                        .size(140.dp)
                                        .clip(RoundedCornerShape(16.dp))
                                        .decorate(20),
                                    contentScale = contentScale,
                                )
                            }
                        } else {
                            // The fallback in this type has no decorate modifier, so a missing
                            // image looks the same as in the other types.
                            loadFailed.value = true
                            Box(Modifier.padding(top = 10.dp).fillMaxWidth(), alignment) {
                                Image(
                                    rememberAsyncImagePainter(model = ImageRequest.Builder(Configurator.appContext).data(R.drawable.hotline).crossfade(true).build()),
                                    null,
                                    Modifier.size(140.dp).clip(RoundedCornerShape(16.dp)),
                                    contentScale = contentScale,
                                    colorFilter = ColorFilter.tint(MColors.Utils.getTheme().primaryOnSurface),
                                )
                            }
                        }
                        Box(
                            Modifier.fillMaxWidth(0.05f)
                                .padding(top = 10.dp)
                                .height(2.dp)
                                .background(MColors.Utils.getTheme().surface),
                            Alignment.CenterStart,
                        ) {
                        }
                    }
                }
            }
            else -> {
                // Catches every content type except 0 and 1, including negative values.
                if (noteTemplate.imageList.isNotEmpty()) {
                    Column(Modifier) {
                        var fileExists = false

                            val uri = Uri.parse(noteTemplate.imageList[0])

                        // The linked image may have been deleted or its permission revoked
                        try {
                            val inputStream = Configurator.appContext.contentResolver.openInputStream(uri)
                            inputStream?.close()
                            fileExists = true
                        } catch (e: FileNotFoundException) {
                            fileExists = false
                        } catch (e: SecurityException) {
                            fileExists = false
                        }
                        val contentScale = ContentScale.Crop
                        val alignment = Alignment.Center
                        if (fileExists) {
                            Box(Modifier.padding(top = 10.dp).fillMaxWidth(), alignment) {
                                Image(
                                    rememberAsyncImagePainter(model = ImageRequest.Builder(Configurator.appContext).data(noteTemplate.imageList[0]).crossfade(true).build()),
                                    null,
                                    Modifier
                                        .size(140.dp)
                                        .clip(RoundedCornerShape(16.dp)),
                                    contentScale = contentScale,
                                )
                            }
                        } else {
                            loadFailed.value = true
                            Box(Modifier.padding(top = 10.dp).fillMaxWidth(), alignment) {
                                Image(
                                    rememberAsyncImagePainter(model = ImageRequest.Builder(Configurator.appContext).data(R.drawable.hotline).crossfade(true).build()),
                                    null,
                                    Modifier.size(140.dp).clip(RoundedCornerShape(16.dp)),
                                    contentScale = contentScale,
                                    colorFilter = ColorFilter.tint(MColors.Utils.getTheme().primaryOnSurface),
                                )
                            }
                        }
                        // This is the last child of the column, so it sits directly below
                        // whichever image branch rendered.
                        Box(
                            Modifier.fillMaxWidth(0.05f)
                                .padding(top = 10.dp)
                                .height(2.dp)
                                .background(MColors.Utils.getTheme().surface),
                            Alignment.CenterStart,
                        ) {
                        }
                    }
                }
            }
        }
    }
}
