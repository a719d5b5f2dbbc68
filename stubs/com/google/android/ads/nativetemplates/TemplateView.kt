// Stand-in for Google's native ad TemplateView (not served): a view that takes a native ad.
package com.google.android.ads.nativetemplates

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.formats.UnifiedNativeAd

class TemplateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Empty here; Google's TemplateView fills its views from the ad.
     */
    fun setNativeAd(ad: UnifiedNativeAd) {}
}
