/*
 * Signals that an ad step has ended and the caller may continue.
 */
package app.lib.core.ads

interface AdsFinishedCallback {
    fun onAdsFinished()
}
