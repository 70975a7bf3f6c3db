// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): told when the SDK is ready.
package com.yandex.mobile.ads.common

fun interface InitializationListener {
    fun onInitializationCompleted()
}
