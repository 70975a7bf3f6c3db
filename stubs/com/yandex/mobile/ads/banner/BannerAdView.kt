// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): a plain empty view that loads no ad
// and shows nothing.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.view.View
import com.yandex.mobile.ads.common.AdRequest

class BannerAdView(context: Context) : View(context) {
    fun setAdUnitId(adUnitId: String) {}

    fun setAdSize(adSize: BannerAdSize) {}

    fun setBannerAdEventListener(listener: BannerAdEventListener?) {}

    fun loadAd(adRequest: AdRequest) {}
}
