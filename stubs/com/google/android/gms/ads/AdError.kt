// Stand-in for Google Mobile Ads' AdError (not served).
package com.google.android.gms.ads

/**
 * Carries no code or message, unlike Google's AdError.
 */
class AdError
