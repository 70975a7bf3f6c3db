// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): an ad request; no ad is loaded.
package com.yandex.mobile.ads.common

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
