// Stand-in for Google Mobile Ads' native ad (not served).
package com.google.android.gms.ads.formats

/**
 * Carries no assets, unlike Google's native ad.
 */
class UnifiedNativeAd
