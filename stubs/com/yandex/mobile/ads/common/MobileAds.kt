// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): there is nothing to set up and no ad
// is loaded, so initialisation completes at once.
package com.yandex.mobile.ads.common

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: InitializationListener) {
        listener.onInitializationCompleted()
    }
}
