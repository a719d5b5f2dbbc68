/*
 * Shows a start screen with a native ad, a banner ad, a "let's go" button, up to two game buttons
 * and a back button. Each forward button records where the user wants to go, then calls
 * showFullScreenAd. That method asks AppUtils.getAdConfig which full-screen ad to use, based on
 * the shared AppConfig.adCount counter. It then shows a custom dialog ad, loads a Google
 * interstitial, or moves on at once. When an ad path ends, navigateNext reads gameSelected and
 * selectedGame to open a game link or start talleraMenuActivity.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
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
import app.lib.core.utils.CancelListener
import app.core.kit.util.AdCloseClickListener
import app.lib.core.util.AppUtils
import app.core.kit.util.GoogleAdListener
import app.core.kit.callback.AdsCallback
import app.lib.core.ads.AdsFinishedCallback

import java.util.Collections

import unnamed.AdClickListener

class talleraStartActivity : BaseAppActivity() {

    /**
     * Written by ButtonClickListener before showFullScreenAd is called and read later by
     * navigateNext, so it must be set before the ad request starts, or navigation would use the
     * previous tap's choice.
     */
    var gameSelected = false
    /**
     * Only "game1" is compared in navigateNext; any other value, such as "game2", sends the user
     * to AppConfig.game2Url.
     */
    var selectedGame = "game1"
    /**
     * A new Dialog is assigned on each successful custom ad load while online; being lateinit,
     * reading it before the first such load throws UninitializedPropertyAccessException.
     */
    lateinit var customAdDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tallera_start)
        // Requests a full-screen window for this activity, so the status bar is hidden while the
        // start screen shows.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        val adsContainer = findViewById<LinearLayout>(R.id.adsContainers)
        val templateView = findViewById<TemplateView>(R.id.admob_template_second)
        loadNativeAd(adsContainer, templateView)

        val bottomAdContainer = findViewById<LinearLayout>(R.id.bottom_ad_second)
        loadBannerAd(bottomAdContainer)

        // The integer passed to ButtonClickListener picks the branch in onClick: 0 let's go, 1
        // game 1, 2 game 2, 3 back.
        findViewById<LinearLayout>(R.id.btn_lets_go)
            .setOnClickListener(ButtonClickListener(0, this))

        if (AppConfig.game2Url.isEmpty()) {
            findViewById<LinearLayout>(R.id.btn_game_img2).visibility = View.GONE
        } else if (AppConfig.game2Url.startsWith("http")) {
            findViewById<LinearLayout>(R.id.btn_game_img2).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.btn_game_img2).visibility = View.GONE
        }

        // Same visibility rule as for game 2, applied to game1Url and btn_game_img.
        if (AppConfig.game1Url.isEmpty()) {
            findViewById<LinearLayout>(R.id.btn_game_img).visibility = View.GONE
        } else if (AppConfig.game1Url.startsWith("http")) {
            findViewById<LinearLayout>(R.id.btn_game_img).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.btn_game_img).visibility = View.GONE
        }

        findViewById<LinearLayout>(R.id.btn_game_img)
            .setOnClickListener(ButtonClickListener(1, this))

        findViewById<LinearLayout>(R.id.btn_game_img2)
            .setOnClickListener(ButtonClickListener(2, this))

        findViewById<AppCompatImageView>(R.id.btn_action_back)
            .setOnClickListener(ButtonClickListener(3, this))
    }

    /**
     * One listener class serves all four buttons; it keeps a reference to the activity so it can
     * write the selection fields before requesting an ad.
     */
    private class ButtonClickListener(
        private val action: Int,
        private val context: talleraStartActivity
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            // Branch 0 clears gameSelected so navigateNext opens the menu; branches 1 and 2 set
            // selectedGame first and then gameSelected, and pass true to showFullScreenAd. Any
            // code outside 0 to 3 throws NullPointerException.
            when (action) {
                0 -> { // "Let's Go" button
                    context.gameSelected = false
                    showFullScreenAd(context, false)
                }
                1 -> { // "Game 1" button
                    context.selectedGame = "game1"
                    context.gameSelected = true
                    showFullScreenAd(context, true)
                }
                2 -> { // "Game 2" button
                    context.selectedGame = "game2"
                    context.gameSelected = true
                    showFullScreenAd(context, true)
                }
                3 -> { // Back button
                    // Going through the dispatcher lets any registered back callbacks run before
                    // the default back handling.
                    context.onBackPressedDispatcher.onBackPressed()
                }
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Every ad path ends here: after DEFAULT or NO_DATA_FOUND, when a custom ad is closed,
     * cancelled or fails, when a caught exception occurs, and when the device is offline.
     */
    fun navigateNext() {
        if (gameSelected) {
            if (selectedGame == "game1") {
                AppUtils.openLink(this, AppConfig.game1Url)
            } else {
                AppUtils.openLink(this, AppConfig.game2Url)
            }
        } else {
            startActivity(Intent(this, talleraMenuActivity::class.java))
        }
    }

    companion object {
        const val defaultIndex = 0

        /**
         * isGameSelected is passed straight to getAdConfig, so a game tap and a let's go tap can
         * get different ad configurations for the same adCount.
         */
        fun showFullScreenAd(context: talleraStartActivity, isGameSelected: Boolean) {
            val data = AppUtils.getAdConfig(
                "Full_Screen",
                AppConfig.adCount,
                isGameSelected
            )
            when (data[0]) {
                "CUSTOM" -> context.showCustomAd()
                "Google" -> {
                    // Showing a Google or default ad resets adCount to 1. NO_DATA_FOUND instead
                    // moves adCount up by one, for example from 1 to 2, so the next getAdConfig
                    // call uses the next index.
                    AppConfig.adCount = 1
                    val id = data[1]
                    if (id != null) {
                        // The loading indicator is shown before the request starts, so the user
                        // sees progress while the interstitial loads.
                        context.showAdLoading()
                        // The ad listener is attached after loadAd and is given both the activity
                        // and this ad object.
                        InterstitialAd(context).apply {
                            setAdUnitId(id)
                            loadAd(AdRequest.Builder().build())
                            setAdListener(
                                GoogleAdListener(
                                    context,
                                    this
                                )
                            )
                        }
                    }
                }
                "DEFAULT" -> {
                    // DEFAULT shows no ad: it resets the counter and moves to the next screen
                    // straight away.
                    AppConfig.adCount = 1
                    context.navigateNext()
                }
                "NO_DATA_FOUND" -> {
                    AppConfig.adCount++
                    context.navigateNext()
                }
            }
        }
    }

    /**
     * While offline, navigateNext runs without an ad.
     */
    fun showCustomAd() {
        // Connectivity is checked once before the ad list is built; the offline branch at the end
        // skips the ad.
        if (AppUtils.isNetworkAvailable(this)) {
            try {
                val ads = AdsInit().mAdsList(this)
                if (ads != null) {
                    // The list is shuffled in place before it is handed to AdsRequest, so the ad
                    // that is picked varies between calls.
                    Collections.shuffle(ads)
                    AdsInit().AdsRequest(
                        this,
                        ads,
                        object : AdsCallback {
                            override fun onLoaded(url: ArrayList<String>?, pos: Int) {
                                Log.e("--------> ", "Ads--Loaded-1->")
                                // pos indexes the same shuffled list passed to AdsRequest, so
                                // ads[pos] is the entry that was loaded; this local shadows the
                                // outer list.
                                val ads = ads[pos]
                                // One listener is shared by the close button and the dialog's
                                // cancel handler, so closing with the X and dismissing with the
                                // back key both lead to navigateNext.
                                val listener: AdsFinishedCallback = object : AdsFinishedCallback {
                                    override fun onAdsFinished() {
                                        Log.e("---2-------> ", "XXXXXXXXXXXXX----> ")
                                        navigateNext()
                                    }
                                }
                                // Connectivity is checked again when the ad loads. If offline,
                                // onAdsFinished runs straight away, so navigation still happens.
                                if (AppUtils.isNetworkAvailable(this@talleraStartActivity)) {
                                    customAdDialog = Dialog(this@talleraStartActivity)
                                    customAdDialog.setContentView(R.layout.dialog_custom_ads)
                                    customAdDialog.window?.setBackgroundDrawableResource(R.color.dialogbg)
                                    // A touch outside does not dismiss the dialog, but the back
                                    // key still cancels it, which reaches the listener through
                                    // CancelListener.
                                    customAdDialog.setCanceledOnTouchOutside(false)
                                    customAdDialog.setCancelable(true)
                                    customAdDialog.findViewById<ImageView>(R.id.ads_close)
                                        .setOnClickListener(
                                            AdCloseClickListener(
                                                this@talleraStartActivity,
                                                listener
                                            )
                                        )
                                    val btnInstall = customAdDialog.findViewById<Button>(R.id.ads_btn)
                                    customAdDialog.setOnCancelListener(CancelListener(listener))
                                    val img = customAdDialog.findViewById<ImageView>(R.id.ads_banner)
                                    val img_app = customAdDialog.findViewById<ImageView>(R.id.ads_icon)
                                    val card_icon: CardView = customAdDialog.findViewById(R.id.card_icon)
                                    val txt_appName: TextView = customAdDialog.findViewById(R.id.ads_title)
                                    val txt_content: TextView = customAdDialog.findViewById(R.id.ads_content)

                                    val wm = getSystemService(WINDOW_SERVICE) as WindowManager
                                    val display = wm.defaultDisplay
                                    val metrics = DisplayMetrics()
                                    display.getMetrics(metrics)

                                    // The window is sized after setContentView, so the dialog
                                    // fills the whole screen instead of wrapping its content.
                                    customAdDialog.window?.setLayout(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )

                                    txt_appName.text = ads.app_name
                                    txt_content.text = ads.app_content

                                    // The banner and icon paths in the ad entry are relative and
                                    // get CustomUtility.SS_Primary prepended; the icon URL below
                                    // is built the same way.
                                    val bannerUrl: String = CustomUtility.SS_Primary + ads.app_banner

                                    // GameZop and Qureka entries hide the icon card and read "Play
                                    // Now"; every other package shows the icon and reads
                                    // "Install".
                                    if (ads.app_package == CustomUtility.GameZop) {
                                        card_icon.visibility = View.GONE
                                        btnInstall.text = "Play Now"
                                    } else if (ads.app_package == CustomUtility.Qureka) {
                                        card_icon.visibility = View.GONE
                                        btnInstall.text = "Play Now"
                                    } else {
                                        card_icon.visibility = View.VISIBLE
                                        btnInstall.text = "Install"
                                    }

                                    btnInstall.background = getDrawable(R.drawable.btn_ad)

                                    // Images load only while the activity is not finishing. They
                                    // go through the application-wide MyApp.instance rather than
                                    // the activity, cached on disk but not in memory.
                                    if (!isFinishing) {
                                        Glide.with(MyApp.instance)
                                            .load(bannerUrl)
                                            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
                                            .into(img)

                                        Glide.with(MyApp.instance)
                                            .load(CustomUtility.SS_Primary + ads.app_image)
                                            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true))
                                            .into(img_app)
                                    }

                                    // The four click targets share one listener class, and the
                                    // first argument (0 to 3) tells it whether the layout, the
                                    // button, the icon or the banner was tapped.
                                    customAdDialog.findViewById<RelativeLayout>(R.id.Ad_Layout).setOnClickListener(
                                        AdClickListener(0, this@talleraStartActivity, ads, this@talleraStartActivity)
                                    )
                                    btnInstall.setOnClickListener(
                                        AdClickListener(1, this@talleraStartActivity, ads, this@talleraStartActivity)
                                    )
                                    img_app.setOnClickListener(
                                        AdClickListener(2, this@talleraStartActivity, ads, this@talleraStartActivity)
                                    )
                                    img.setOnClickListener(
                                        AdClickListener(3, this@talleraStartActivity, ads, this@talleraStartActivity)
                                    )

                                    customAdDialog.show()
                                } else {
                                    listener.onAdsFinished()
                                }
                            }

                            // A failed load still moves on, so the user is not left on this screen
                            // with no ad.
                            override fun onFailed() {
                                Log.e("----------> ", "XXXXXXXXXXXXX--custom Faild--> ")
                                navigateNext()
                            }
                        }
                    )
                }
            } catch (npe: NullPointerException) {
                // A caught exception is printed, and the next screen still follows.
                navigateNext()
                // The more specific NullPointerException is caught first; in both handlers
                // navigateNext runs before the stack trace is printed.
                npe.printStackTrace()
            } catch (e: Exception) {
                navigateNext()
                e.printStackTrace()
            }
        } else {
            // With no network, no custom ad is attempted and the next screen opens directly.
            navigateNext()
        }
    }
}
