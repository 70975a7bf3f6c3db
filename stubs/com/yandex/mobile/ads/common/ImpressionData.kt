// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): the data of an ad impression.
package com.yandex.mobile.ads.common

interface ImpressionData
