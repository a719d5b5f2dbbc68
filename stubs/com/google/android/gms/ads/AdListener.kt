// Stand-in for Google Mobile Ads' AdListener (not served).
package com.google.android.gms.ads

/**
 * Has fewer callbacks than Google's AdListener, which also has onAdOpened.
 */
abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(errorCode: Int) {}
    open fun onAdClosed() {}
}
