/*
 * Construction alone registers the manager for lifecycle events. Each activity start shows the
 * held appOpenAd unless one is already showing. Otherwise it calls fetchAd, which reads the
 * App_Open entry with force set and loads only for type Google with an id.
 */
package com.tallera.shenanni.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ads.AppOpenAdCallback
import app.lib.core.util.AppUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Shows a loaded app-open ad when an activity starts; AppOpenAdCallback follows it and fetches the
 * next one.
 */
class AppOpenManager(private val application: Application) : Application.ActivityLifecycleCallbacks {

    /**
     * Non-null from a finished load until the show that uses it; HomeTest expects it to be null
     * once the ad has shown.
     */
    var appOpenAd: AppOpenAd? = null
    var isShowingAd = false

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    // Loads an ad for a Google "App_Open" config, unless one is loaded.
    fun fetchAd() {
        if (appOpenAd != null) return
        val config = AppUtils.getAdConfig("App_Open", 0, true)
        if (config[0] == "Google" && config[1] != null) {
            AppOpenAd.load(application, config[1], AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAppOpenAdLoaded(ad: AppOpenAd) {
                    // Only a successful load stores an ad; after a failure it stays null and the
                    // next start tries again.
                    appOpenAd = ad
                }
            })
        }
    }

    override fun onActivityStarted(activity: Activity) {
        val ad = appOpenAd
        if (ad != null && !isShowingAd) {
            ad.show(activity, AppOpenAdCallback(this))
        } else {
            fetchAd()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
