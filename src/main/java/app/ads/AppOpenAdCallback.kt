package app.ads

import com.tallera.shenanni.common.AppOpenManager
import d.f.b.b.a.a
import d.f.b.b.a.l_2

class AppOpenAdCallback(@JvmField val appOpenManager: AppOpenManager) : l_2() {

    /**
     * Clearing isShowingAd before fetchAd lets the next ad be shown.
     */
    override fun a() {
        // Drop the shown ad and load a new one.
        appOpenManager.appOpenAd = null
        appOpenManager.isShowingAd = false
        appOpenManager.fetchAd()
    }

    /**
     * Failures leave isShowingAd and appOpenAd unchanged.
     */
    override fun b(adError: a) {

    }

    override fun c() {
        // Record that the ad is showing.
        appOpenManager.isShowingAd = true
    }
}
