// Stand-in for Google Mobile Ads' FullScreenContentCallback (not served).
package com.google.android.gms.ads

/**
 * All abstract here; Google's methods are empty defaults.
 */
abstract class FullScreenContentCallback {
    abstract fun onAdDismissedFullScreenContent()
    abstract fun onAdFailedToShowFullScreenContent(adError: AdError)
    abstract fun onAdShowedFullScreenContent()
}
