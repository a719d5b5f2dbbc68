/*
 * Exit interstitial: a load dismisses the loading dialog and shows main.backGoogleInter; a close
 * finishes the home screen, and a failure dismisses the dialog and finishes it.
 */
package app.lib.core.util

import com.google.android.gms.ads.AdListener
import com.tallera.shenanni.activities.talleraMainActivity

/**
 * The home screen's exit interstitial: shown once loaded; the app leaves when it closes or fails.
 */
class AdLoadCallback(val main: talleraMainActivity) : AdListener() {

    override fun onAdLoaded() {
        main.hideAdLoading()
        main.backGoogleInter.show()
    }

    override fun onAdClosed() {
        main.finish()
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        main.hideAdLoading()
        main.finish()
    }
}
