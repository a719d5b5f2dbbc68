// Stand-in for Google Mobile Ads' native AdLoader (not served; no ad is fetched): a load reports
// a native ad later on the main looper.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.formats.UnifiedNativeAd

class AdLoader private constructor(private val listener: (UnifiedNativeAd) -> Unit) {
    fun loadAd(request: AdRequest) {
        // Never fails and ignores the request, unlike Google's loader.
        Handler(Looper.getMainLooper()).post { listener(UnifiedNativeAd()) }
    }

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context, @Suppress("UNUSED_PARAMETER") adUnitId: String?) {
        private var listener: (UnifiedNativeAd) -> Unit = {}

        fun forUnifiedNativeAd(listener: (UnifiedNativeAd) -> Unit) = apply { this.listener = listener }

        fun build() = AdLoader(listener)
    }
}
