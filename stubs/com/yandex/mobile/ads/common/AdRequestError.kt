// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): why an ad failed to load.
package com.yandex.mobile.ads.common

class AdRequestError(val code: Int, val description: String)
