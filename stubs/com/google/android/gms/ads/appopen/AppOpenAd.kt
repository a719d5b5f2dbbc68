// Stand-in for Google Mobile Ads' AppOpenAd (not served; no ad is fetched): a load reports an ad
// later on the main looper; show() reports showed, then dismissed.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback

class AppOpenAd private constructor() {
    fun show(activity: Activity, callback: FullScreenContentCallback) {
        callback.onAdShowedFullScreenContent()
        callback.onAdDismissedFullScreenContent()
    }

    /**
     * Lacks Google's failure callback, since every load here succeeds whatever the ad unit id.
     */
    abstract class AppOpenAdLoadCallback {
        abstract fun onAppOpenAdLoaded(ad: AppOpenAd)
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String?, request: AdRequest, callback: AppOpenAdLoadCallback) {
            Handler(Looper.getMainLooper()).post { callback.onAppOpenAdLoaded(AppOpenAd()) }
        }
    }
}
