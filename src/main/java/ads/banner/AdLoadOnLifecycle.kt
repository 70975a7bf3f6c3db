/*
 * Suspending block that runs an AdReloadJob whenever the activity is at least RESUMED.
 * repeatOnLifecycle cancels the job when the lifecycle drops below RESUMED and starts a fresh one,
 * with a fresh initial delay, on the next resume.
 */
package ads.banner

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class AdLoadOnLifecycle(
    private val owner: ComponentActivity,
    private val readyFlag: Ref.BooleanRef,
    private val bannerView: BannerAdView,
    private val adRequest: AdRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.lifecycle.repeatOnLifecycle(
            Lifecycle.State.RESUMED, AdReloadJob(readyFlag, bannerView, adRequest)
        )
    }
}
