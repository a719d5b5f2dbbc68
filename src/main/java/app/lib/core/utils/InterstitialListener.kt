/*
 * Menu interstitial: a load and a failure both dismiss the loading dialog, and a close or a
 * failure opens the screen for menu.menuIndex. That index is read at that moment, so it must still
 * hold the chosen entry.
 */
package app.lib.core.utils

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd
import com.tallera.shenanni.activities.talleraMenuActivity

/**
 * The menu's interstitial: shown once loaded; the next screen opens when it closes or fails.
 */
class InterstitialListener(val menu: talleraMenuActivity, val ad: InterstitialAd) : AdListener() {

    override fun onAdLoaded() {
        menu.hideAdLoading()
        ad.show()
    }

    override fun onAdClosed() {
        menu.openNextScreen(menu.menuIndex)
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        menu.hideAdLoading()
        menu.openNextScreen(menu.menuIndex)
    }
}
