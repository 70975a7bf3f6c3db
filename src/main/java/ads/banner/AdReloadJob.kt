/*
 * Reload loop that waits 2 seconds, then requests a banner ad every 34 seconds. A round is skipped
 * while the shared flag is false. The loop ends only when it is cancelled.
 */
package ads.banner

import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AdReloadJob(
    private val readyFlag: Ref.BooleanRef,
    private val bannerView: BannerAdView,
    private val adRequest: AdRequest
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        delay(2000)
        while (true) {
            if (readyFlag.element) {
                bannerView.loadAd(adRequest)
            }

            delay(34_000)
        }

    }
}
