// Stand-in for Google Mobile Ads' banner AdView (not served; no ad is fetched): an empty view.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null

    /**
     * Needs no ad size set first, unlike Google's AdView, which throws without one.
     */
    fun loadAd(request: AdRequest) {}
}
