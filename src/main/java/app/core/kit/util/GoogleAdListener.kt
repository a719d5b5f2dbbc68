/*
 * Each outcome of the start screen's interstitial first dismisses the loading dialog from
 * showAdLoading; a load then shows the ad, while a close or a failure calls navigateNext.
 */
package app.core.kit.util

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd
import com.tallera.shenanni.activities.talleraStartActivity

/**
 * The start screen's interstitial: shown once loaded; the next screen opens when it closes or fails.
 */
class GoogleAdListener(val start: talleraStartActivity, val ad: InterstitialAd) : AdListener() {

    override fun onAdLoaded() {
        start.hideAdLoading()
        ad.show()
    }

    override fun onAdClosed() {
        start.navigateNext()
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        start.hideAdLoading()
        start.navigateNext()
    }
}
