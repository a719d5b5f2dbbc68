/*
 * Shared base for the app's screens. Both ad loaders call AppUtils.getAdConfig with force set, so
 * only the ad_master entry's type and id matter and its count never does. A slot is filled only
 * for type Google with an id, and its container is hidden in every other case. The loading dialog
 * is kept so the ad listeners can dismiss it when their ad loads or fails.
 */
package app.lib.core.common.base

import android.app.Dialog
import android.app.ProgressDialog
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.lib.core.util.AppUtils
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/**
 * Base of the screens: the native and banner ad slots, and the dialog shown while a full-screen
 * ad loads.
 */
open class BaseAppActivity : AppCompatActivity() {

    /**
     * Holds only the dialog from the latest showAdLoading call; it is null before the first call,
     * which hideAdLoading tolerates through the safe call.
     */
    private var adLoading: Dialog? = null

    // Fills the slot for a Google "Native" config and hides it otherwise.
    fun loadNativeAd(container: LinearLayout, templateView: TemplateView) {
        val config = AppUtils.getAdConfig("Native", 0, true)
        if (config[0] == "Google" && config[1] != null) {
            AdLoader.Builder(this, config[1])
                .forUnifiedNativeAd { templateView.setNativeAd(it) }
                .build()
                .loadAd(AdRequest.Builder().build())
        } else {
            container.visibility = View.GONE
        }
    }

    // Fills the slot for a Google "Banner" config and hides it otherwise.
    fun loadBannerAd(container: LinearLayout) {
        val config = AppUtils.getAdConfig("Banner", 0, true)
        if (config[0] == "Google" && config[1] != null) {
            val adView = AdView(this)
            adView.adUnitId = config[1]
            container.addView(adView)
            adView.loadAd(AdRequest.Builder().build())
        } else {
            container.visibility = View.GONE
        }
    }

    fun showAdLoading() {
        adLoading = ProgressDialog.show(this, null, "Loading ad...")
    }

    fun hideAdLoading() {
        adLoading?.dismiss()
    }
}
