// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): a banner's size; no ad is loaded.
package com.yandex.mobile.ads.banner

import android.content.Context

class BannerAdSize private constructor() {
    companion object {
        @JvmStatic
        fun inlineSize(context: Context, width: Int, maxHeight: Int): BannerAdSize = BannerAdSize()
    }
}
