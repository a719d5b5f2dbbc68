// Stand-in for Google Mobile Ads' InterstitialAd (not served; no ad is fetched): a load reports
// loaded later on the main looper, or failed (1, invalid request) for an empty ad unit id;
// show() reports closed.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

class InterstitialAd(@Suppress("UNUSED_PARAMETER") context: Context) {
    private var adUnitId: String? = null
    private var listener: AdListener? = null

    fun setAdUnitId(adUnitId: String?) {
        this.adUnitId = adUnitId
    }

    fun setAdListener(listener: AdListener) {
        this.listener = listener
    }

    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            if (adUnitId.isNullOrEmpty()) listener?.onAdFailedToLoad(1) else listener?.onAdLoaded()
        }
    }

    fun show() {
        // Closes at once, loaded or not; Google's waits for the user.
        listener?.onAdClosed()
    }
}
