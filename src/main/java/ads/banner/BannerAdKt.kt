/*
 * Compose entry point that hosts a banner ad view and keeps it reloading. A BooleanRef ready flag,
 * true at first and then updated by lifecycle observation, is shared with the ad listener and with
 * the reload coroutine, which runs only while the activity is resumed.
 */
package ads.banner

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import effects.ObserveLifecycle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

@Composable
fun AdBanner() {
    // The cast needs the composition's lifecycle owner to be a ComponentActivity; any other owner
    // fails with ClassCastException.
    val lifecycleOwner = LocalLifecycleOwner.current as ComponentActivity
    val scope = rememberCoroutineScope()
    val readyFlag = Ref.BooleanRef()
    readyFlag.element = true

    // Each reported state overwrites the flag, so the reload job skips its rounds while this
    // reports false.
    ObserveLifecycle(null) { active ->
        readyFlag.element = active
    }

    AndroidView(
        modifier = Modifier
            .padding(vertical = 5.dp)
            .windowInsetsPadding(WindowInsets.safeDrawing),
        factory = { context ->
            BannerAdView(context).also { bannerView ->
                bannerView.setBannerAdEventListener(AdEventAdapter(0, readyFlag))
                // This is launched in the banner's composition scope, so it is cancelled when the
                // banner leaves the composition or the activity is destroyed.
                scope.launch(
                    block = AdLoadOnLifecycle(lifecycleOwner, readyFlag, bannerView, AdRequest.Builder().build())
                )
            }
        }
    )
}
