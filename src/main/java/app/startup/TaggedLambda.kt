/*
 * Combines five unrelated callbacks in one Function1, and kind decides how first, second and the
 * argument are cast. The five are a lifecycle-observer registration for a disposable effect, an
 * image-permission result handler, a graphics-layer transform, a lazy-list image source and a
 * banner-ad view factory. Every cast is unchecked, so a value of the wrong class for a kind throws
 * ClassCastException. Any kind outside 0 to 3 takes the ad-view branch.
 */
package app.startup

import android.Manifest
import android.content.Context
import android.content.res.Resources
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import ads.banner.AdEventAdapter
import ads.banner.AdLoadOnLifecycle
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import app.notes.editor.ListItemAccessor
import events.EventHandler
import app.notes.ui.LazyImageItems
import com.valrarix.mynotes.domain.models.UserPublicImageData
import kotlinx.coroutines.launch
import observers.EventObserver

// One class serves several callbacks; kind selects which one runs.
class TaggedLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Here first is the lifecycle owner and second is the handler. The observer is added
            // now and removed in onDispose, so it stays registered only while the effect is in
            // composition.
            val scope = p1 as DisposableEffectScope
            val observer = EventObserver(4, second as EventHandler)
            val owner = first as LifecycleOwner
            owner.lifecycle.addObserver(observer)
            scope.onDispose { owner.lifecycle.removeObserver(observer) }
        }
        1 -> {
            val map = p1 as Map<String, Boolean>
            val imagesGranted = first as MutableState<Boolean>?
            val requestShown = second as MutableState<Boolean>
            // Any result for either image permission clears requestShown, whether granted or denied. imagesGranted may
            // be null, is set only on a grant and is never cleared here. Other keys are ignored.
            for (entry in map.entries) {
                if (entry.key == Manifest.permission.READ_MEDIA_IMAGES && entry.value) {
                    imagesGranted?.value = true
                    requestShown.value = false
                } else if (entry.key == Manifest.permission.READ_MEDIA_IMAGES && !entry.value) {
                    requestShown.value = false
                } else if (entry.key == Manifest.permission.READ_EXTERNAL_STORAGE && entry.value) {
                    imagesGranted?.value = true
                    requestShown.value = false
                } else if (entry.key == Manifest.permission.READ_EXTERNAL_STORAGE && !entry.value) {
                    requestShown.value = false
                }
            }
            Unit
        }
        2 -> {
            // Copies the scale into both axes and the offset into translation. For example, scale
            // 1.5 and offset (10, -4) give scaleX and scaleY of 1.5, translationX of 10 and
            // translationY of -4.
            val scope = p1 as GraphicsLayerScope
            val scale = first as State<Float>
            scope.scaleX = scale.value
            scope.scaleY = scale.value
            val offset = second as MutableState<Offset>
            scope.translationX = offset.value.x
            scope.translationY = offset.value.y
            Unit
        }
        3 -> {
            val scope = p1 as LazyListScope
            val images = first as SnapshotStateList<UserPublicImageData>
            // The count is read once, when this list content is built.
            val size = images.size
            val accessor = ListItemAccessor(images, 1)
            val imageState = second as SnapshotStateList<UserPublicImageData>
            val items = LazyImageItems(images, imageState)
            val content: @Composable LazyItemScope.(Int) -> Unit = { items(this, it) }
            // No key function is passed, so items are identified by position.
            // ListItemAccessor(images, 1) fills the contentType slot, and LazyImageItems draws
            // each index from both lists.
            scope.items(size, null, accessor, content)
            Unit
        }
        else -> {
            val context = p1 as Context
            val view = BannerAdView(context)
            view.setAdUnitId(context.getString(2131624042))
            // The width is the screen width in pixels from the system display metrics, and 50 is
            // passed as the height.
            view.setAdSize(BannerAdSize.inlineSize(context, Resources.getSystem().displayMetrics.widthPixels, 50))
            val request = AdRequest.Builder().build()
            // The same BooleanRef goes to both the event listener and the lifecycle loader, so
            // they share one flag.
            val adRef = second as kotlin.jvm.internal.Ref.BooleanRef
            view.setBannerAdEventListener(AdEventAdapter(0, adRef))
            val activity = first as ComponentActivity
            // Loading runs in the activity's lifecycleScope, which cancels it when the activity is
            // destroyed. The view itself is returned for the caller to host.
            activity.lifecycleScope.launch(block = AdLoadOnLifecycle(activity, adRef, view, request))
            view
        }
    }
}
