/*
 * Builds the menu screen: it loads two native ads and a bottom banner, hides each game entry whose
 * configured URL is empty or lacks "http", and gives every tappable view a MenuClickListener with
 * a fixed action code. A tap records its target in menuIndex, gameMode and gameKey. Then
 * showFullScreenAd asks AppUtils.getAdConfig, using the global AppConfig.adCount, which ad source
 * applies. Depending on the answer it opens the next screen at once, shows a custom ad dialog
 * through loadCustomAds, or loads an interstitial. The custom dialog's close, cancel, offline and
 * failure paths all end in openNextScreen, which reads those fields to open a game URL or start
 * talleraActivity.
 */
package com.tallera.shenanni.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.tallera.shenanni.MyApp
import com.tallera.shenanni.R
import com.tallera.shenanni.common.AdsInit
import com.tallera.shenanni.common.CustomUtility
import com.tallera.shenanni.modelApp.Category

import app.lib.core.common.base.AppConfig
import app.lib.core.common.base.BaseAppActivity
import app.lib.core.util.AppUtils
import app.lib.core.utils.CancelListener
import app.lib.core.utils.CloseClickListener
import app.lib.core.utils.InterstitialListener
import app.core.kit.callback.AdsCallback
import app.lib.core.ads.AdsFinishedCallback

import unnamed.AdClickListener

import java.util.ArrayList
import java.util.Collections

class talleraMenuActivity : BaseAppActivity() {
    /**
     * Sent as the "id" extra to talleraActivity. It is 0 until a menu tile is tapped, then keeps
     * the last tapped value, even after later game taps.
     */
    var menuIndex = 0
    /**
     * Chooses the branch in openNextScreen. Every listener code except 6 sets it before the ad
     * step.
     */
    var gameMode = false
    /**
     * Assigned only in the onLoaded callback of loadCustomAds, with a new Dialog each time.
     * Reading it before the first custom ad has loaded throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customDialog: Dialog

    var gameKey = "game1" // By default
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tallera_menu)

        // Hides the status bar for this window. Passing the same flag as both value and mask sets
        // only that flag and leaves the other window flags unchanged.
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )


        val adsContainer = findViewById<LinearLayout>(R.id.adsContainers)
        val templateView = findViewById<TemplateView>(R.id.admob_template)
        // Each native ad slot pairs a container with a template view, and the two slots are filled
        // by separate calls.
        loadNativeAd(adsContainer, templateView)

        val adsContainer1 = findViewById<LinearLayout>(R.id.adsContainers1)
        val templateView1 = findViewById<TemplateView>(R.id.admob_template1)
        loadNativeAd(adsContainer1, templateView1)

        val bottomAds = findViewById<LinearLayout>(R.id.bottom_ad)
        loadBannerAd(bottomAds)

        // Actions 7 to 12 map to menuIndex 1 to 6, which becomes the "id" extra for
        // talleraActivity.
        findViewById<LinearLayout>(R.id.menu_1).setOnClickListener(MenuClickListener(7, this@talleraMenuActivity))
        findViewById<LinearLayout>(R.id.menu_2).setOnClickListener(MenuClickListener(8, this@talleraMenuActivity))
        findViewById<LinearLayout>(R.id.menu_3).setOnClickListener(MenuClickListener(9, this@talleraMenuActivity))
        findViewById<LinearLayout>(R.id.menu_4).setOnClickListener(MenuClickListener(10, this@talleraMenuActivity))
        findViewById<LinearLayout>(R.id.menu_5).setOnClickListener(MenuClickListener(11, this@talleraMenuActivity))
        findViewById<LinearLayout>(R.id.menu_6).setOnClickListener(MenuClickListener(12, this@talleraMenuActivity))

        // The three blocks below apply one rule per URL. An empty value hides both entries, a
        // value containing "http" anywhere shows them, and anything else hides them. A URL with an
        // https scheme passes because it contains "http", while a bare host name with no scheme
        // hides both. game2Url controls menuGame2 and menuGame5, which both lead to game2.
        if (AppConfig.game2Url.length== 0){
            findViewById<LinearLayout>(R.id.menuGame2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.menuGame5).visibility = View.GONE
        }else if (AppConfig.game2Url.contains("http")) {
            findViewById<LinearLayout>(R.id.menuGame2).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.menuGame5).visibility = View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.menuGame2).visibility = View.GONE
            findViewById<LinearLayout>(R.id.menuGame5).visibility = View.GONE
        }

        if (AppConfig.game1Url.length== 0){
            findViewById<LinearLayout>(R.id.menuGame).visibility = View.GONE
            findViewById<LinearLayout>(R.id.menuGame4).visibility = View.GONE
        }else if (AppConfig.game1Url.contains("http")) {
            findViewById<LinearLayout>(R.id.menuGame).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.menuGame4).visibility = View.VISIBLE
        } else{
            findViewById<LinearLayout>(R.id.menuGame).visibility = View.GONE
            findViewById<LinearLayout>(R.id.menuGame4).visibility = View.GONE
        }


        if (AppConfig.game3Url.length== 0){
            findViewById<LinearLayout>(R.id.menuGame3).visibility = View.GONE
            findViewById<LinearLayout>(R.id.menuGame6).visibility = View.GONE
        }else if (AppConfig.game3Url.contains("http")) {
            findViewById<LinearLayout>(R.id.menuGame3).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.menuGame6).visibility = View.VISIBLE
        } else{
            findViewById<LinearLayout>(R.id.menuGame3).visibility = View.GONE
            findViewById<LinearLayout>(R.id.menuGame6).visibility = View.GONE
        }


       // Hidden entries keep their listeners, but a view set to GONE is not drawn and gets no
       // taps. Each code here sets gameKey to the game whose URL decided that entry's visibility.
       findViewById<LinearLayout>(R.id.menuGame2).setOnClickListener(MenuClickListener(14, this@talleraMenuActivity))
       findViewById<LinearLayout>(R.id.menuGame).setOnClickListener(MenuClickListener(13, this@talleraMenuActivity))
       findViewById<LinearLayout>(R.id.menuGame3).setOnClickListener(MenuClickListener(15, this@talleraMenuActivity))


       findViewById<LinearLayout>(R.id.menuGame5).setOnClickListener(MenuClickListener(1, this@talleraMenuActivity))
       findViewById<LinearLayout>(R.id.menuGame4).setOnClickListener(MenuClickListener(0, this@talleraMenuActivity))
       findViewById<LinearLayout>(R.id.menuGame6).setOnClickListener(MenuClickListener(2, this@talleraMenuActivity))


        // The three banner tiles are not tied to the URL checks above and pass banner as true.
        // banner_one leads to game2, banner_two to game1 and banner_three to game3.
        findViewById<RelativeLayout>(R.id.banner_one).setOnClickListener(MenuClickListener(3, this@talleraMenuActivity))
        findViewById<RelativeLayout>(R.id.banner_two).setOnClickListener(MenuClickListener(4, this@talleraMenuActivity))
        findViewById<RelativeLayout>(R.id.banner_three).setOnClickListener(MenuClickListener(5, this@talleraMenuActivity))

        findViewById<AppCompatImageView>(R.id.ActionBack).setOnClickListener(MenuClickListener(6, this@talleraMenuActivity))


    }

    /**
     * The companion function gets the activity as a parameter. The only state it touches is that
     * activity's fields and the global AppConfig.adCount.
     */
    companion object {
        // Picks the full-screen ad source for this tap, then continues to the chosen screen
        fun showFullScreenAd(activity: talleraMenuActivity, banner: Boolean) {
            Log.e("----------------", "--------------loadings------count-----" + AppConfig.adCount)
            // Element 0 names the ad source, and for Google, element 1 holds the ad unit id. The
            // answer depends on adCount and banner as passed in.
            val show_Ads: Array<String?> = AppUtils.getAdConfig("Full_Screen", AppConfig.adCount, banner)
            // If element 0 is null or an unrecognized string, every branch is skipped: adCount
            // stays the same and no screen opens for this tap.
            if (show_Ads.get(0) != null) {
                // Every recognized source except NO_DATA_FOUND resets adCount to 1. NO_DATA_FOUND
                // increments it, so three such taps in a row starting from 1 leave it at 4 for the
                // next lookup.
                if (show_Ads.get(0).equals("DEFAULT")) {
                    AppConfig.adCount = 1
                    activity.openNextScreen(activity.menuIndex)
                } else if (show_Ads.get(0).equals("NO_DATA_FOUND")) {
                    // The next screen opens directly, as with DEFAULT, but the counter keeps
                    // growing.
                    AppConfig.adCount++
                    activity.openNextScreen(activity.menuIndex)
                } else if (show_Ads.get(0).equals("CUSTOM")) {
                    AppConfig.adCount = 1
                    activity.loadCustomAds()
                } else if (show_Ads.get(0).equals("Google")) {
                    AppConfig.adCount = 1
                    // If there is no ad unit id, nothing further happens for this tap. Otherwise a
                    // new interstitial is made for each tap, and what follows is handled by
                    // InterstitialListener, which receives both the activity and the loader.
                    if (show_Ads.get(1) != null) {
                        activity.showAdLoading()
                        val admobLoader = InterstitialAd(activity)
                        admobLoader.setAdUnitId(show_Ads.get(1))
                        val adRequest = AdRequest.Builder().build()
                        admobLoader.loadAd(adRequest)
                        admobLoader.setAdListener(InterstitialListener(activity, admobLoader))
                    }
                }
            }
        }
    }

    fun loadCustomAds() {
        // When offline, the next screen opens without an ad.
        if (AppUtils.isNetworkAvailable(this@talleraMenuActivity)) {
            // Only exceptions raised while this block runs are caught. If AdsCallback is invoked
            // after AdsRequest returns, an exception inside it is not handled here. Both catch
            // clauses open the next screen before printing the trace.
            try {
                val list: ArrayList<Category> = AdsInit().mAdsList(this@talleraMenuActivity)
                if (list != null) {
                    // Shuffling changes the ad order on each call. adPosition in onLoaded
                    // indexes this shuffled list, so the same instance must be kept.
                    Collections.shuffle(list)
                    // A new AdsInit is made for the request. Success arrives through onLoaded with
                    // an index into the shuffled list, and onFailed opens the next screen without
                    // an ad.
                    AdsInit().AdsRequest(this@talleraMenuActivity, list, object : AdsCallback {
                        override fun onFailed() {
                            openNextScreen(menuIndex)
                        }

                        override fun onLoaded(response: ArrayList<String>?, adPosition: Int) {
                            val adItem: Category = list.get(adPosition)
                            // The network is checked again because the ad can arrive some time
                            // after the first check. If the device is offline at this point, the
                            // dialog is skipped and the next screen opens at once.
                            if (AppUtils.isNetworkAvailable(this@talleraMenuActivity)) {
                                customDialog = Dialog(this@talleraMenuActivity)
                                customDialog.setContentView(R.layout.dialog_custom_ads)
                                if (customDialog.getWindow() != null) {
                                    customDialog.getWindow()!!.setBackgroundDrawableResource(R.color.dialogbg)
                                }
                                // Touches outside the dialog are ignored, but back still cancels
                                // it. Cancellation goes through CancelListener to openNextScreen,
                                // so both the close button and the back key end at the next
                                // screen.
                                customDialog.setCanceledOnTouchOutside(false)
                                customDialog.setCancelable(true)
                                customDialog.findViewById<ImageView>(R.id.ads_close)
                                    .setOnClickListener(CloseClickListener(this@talleraMenuActivity, object : AdsFinishedCallback {
                                            override fun onAdsFinished() {
                                                openNextScreen(menuIndex)
                                            }
                                        }))
                                val ad_btn: Button = customDialog.findViewById<AppCompatButton>(R.id.ads_btn)
                                customDialog.setOnCancelListener(CancelListener(object : AdsFinishedCallback {
                                        override fun onAdsFinished() {
                                            openNextScreen(menuIndex)
                                        }
                                    }))
                                val ads_banner = customDialog.findViewById<ImageView>(R.id.ads_banner)
                                val ads_icon = customDialog.findViewById<ImageView>(R.id.ads_icon)
                                val lay_icon: FrameLayout = customDialog.findViewById<CardView>(R.id.card_icon)
                                val ads_title: TextView = customDialog.findViewById<AppCompatTextView>(R.id.ads_title)
                                val ads_content: TextView = customDialog.findViewById<AppCompatTextView>(R.id.ads_content)
                                val wm = getSystemService(WINDOW_SERVICE) as WindowManager
                                val display = wm.defaultDisplay
                                val metrics = DisplayMetrics()
                                display.getMetrics(metrics)
                                // The dialog fills the screen in both dimensions.
                                customDialog.getWindow()?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                ads_title.setText(adItem.app_name)
                                ads_content.setText(adItem.app_content)
                                // The banner and icon URLs are both built by putting
                                // CustomUtility.SS_Primary in front of the item's path.
                                val ads_url = CustomUtility.SS_Primary + adItem.app_banner
                                // GameZop and Qureka entries show "Play Now" with the icon card
                                // hidden. Any other package shows the icon card and an "Install"
                                // button.
                                if (adItem.app_package.equals(CustomUtility.GameZop)) {
                                    lay_icon.setVisibility(View.GONE)
                                    ad_btn.setText("Play Now")
                                } else if (adItem.app_package.equals(CustomUtility.Qureka)) {
                                    lay_icon.setVisibility(View.GONE)
                                    ad_btn.setText("Play Now")
                                } else {
                                    lay_icon.setVisibility(View.VISIBLE)
                                    ad_btn.setText("Install")
                                }
                                ad_btn.setBackground(getDrawable(R.drawable.btn_ad))
                                // Glide loads are skipped if the activity is finishing. They bind
                                // to the application instance, skip the memory cache and keep
                                // every variant in the disk cache.
                                if (!isFinishing) {
                                    Glide.with(MyApp.instance).load(ads_url).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)).into(ads_banner)
                                    Glide.with(MyApp.instance).load(CustomUtility.SS_Primary + adItem.app_image)
                                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)).into(ads_icon)
                                }
                                // The four tappable areas share one AdClickListener type, told
                                // apart by codes 0 to 3: the whole layout, the button, the icon
                                // and the banner.
                                customDialog.findViewById<RelativeLayout>(R.id.Ad_Layout).setOnClickListener(AdClickListener(0, this@talleraMenuActivity, adItem, this@talleraMenuActivity))
                                ad_btn.setOnClickListener(AdClickListener(1, this@talleraMenuActivity, adItem, this@talleraMenuActivity))
                                ads_icon.setOnClickListener(AdClickListener(2, this@talleraMenuActivity, adItem, this@talleraMenuActivity))
                                ads_banner.setOnClickListener(AdClickListener(3, this@talleraMenuActivity, adItem, this@talleraMenuActivity))
                                // Within this method, the next screen opens only through the close
                                // and cancel callbacks registered above.
                                customDialog.show()
                            } else {
                                // Wraps openNextScreen in a callback object and calls it at once,
                                // which has the same effect as calling openNextScreen directly.
                                object : AdsFinishedCallback {
                                    override fun onAdsFinished() {
                                        openNextScreen(menuIndex)
                                    }
                                }.onAdsFinished()
                            }
                        }
                    })
                }
            } catch (e: NullPointerException) {
                openNextScreen(menuIndex)
                e.printStackTrace()
            } catch (e: Exception) {
                openNextScreen(menuIndex)
                e.printStackTrace()
            }
        } else {
            openNextScreen(menuIndex)
        }
    }

    /**
     * gameMode selects between opening a game URL, which ignores index, and starting
     * talleraActivity with index as "id".
     */
    fun openNextScreen(index: Int) {
        // Tapping menu_4 sets menuIndex to 4 and gameMode to false, so talleraActivity starts with
        // id 4. Tapping menuGame5 sets gameKey to game2 and gameMode to true, so game2Url opens.
        if (gameMode) {
            if (gameKey.equals("game1")) {
                // The URL is passed exactly as stored in AppConfig, with no check in this method.
                AppUtils.openLink(this, AppConfig.game1Url)
            } else if (gameKey.equals("game2")) {
                AppUtils.openLink(this, AppConfig.game2Url)
            } else if (gameKey.equals("game3")) {
                AppUtils.openLink(this, AppConfig.game3Url)
            } else {
                // Any other key falls back to game2
                AppUtils.openLink(this, AppConfig.game2Url)
            }
        } else {
            // SINGLE_TOP reuses talleraActivity if it is already on top, delivering the intent to
            // onNewIntent instead of creating a new instance.
            val mainIntent = Intent(this, talleraActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra("id", index)
            // This method does not call finish, so the menu stays in the back stack under
            // talleraActivity.
            startActivity(mainIntent)
        }
    }
}
