package app.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.tallera.shenanni.common.AppOpenManager

class AppOpenAdCallback(@JvmField val appOpenManager: AppOpenManager) : FullScreenContentCallback() {

    /**
     * Clearing isShowingAd before fetchAd lets the next ad be shown.
     */
    override fun onAdDismissedFullScreenContent() {
        // Drop the shown ad and load a new one.
        appOpenManager.appOpenAd = null
        appOpenManager.isShowingAd = false
        appOpenManager.fetchAd()
    }

    /**
     * Failures leave isShowingAd and appOpenAd unchanged.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {

    }

    override fun onAdShowedFullScreenContent() {
        // Record that the ad is showing.
        appOpenManager.isShowingAd = true
    }
}
