/*
 * Runs the home screen and its exit flow. onCreate loads the native ad at once and the bottom
 * banner one second later. It wires the start, rate, game and live TV buttons to
 * MainActivityClickListener indexes 0 to 5, starts the icon animations, hides game buttons whose
 * URL is empty, and builds a full-screen exit dialog. onKeyDown then takes over BACK: the first
 * entry of the "ExitScreen" config chooses between that dialog, an interstitial ad, a press-twice
 * exit or a shuffled custom ad list. exitPending carries the press-twice state between calls.
 */
package com.tallera.shenanni.activities

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import app.ads.ElasticInterpolator
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.tallera.shenanni.R
import com.tallera.shenanni.common.AdsInit
import com.tallera.shenanni.modelApp.Category
import app.lib.core.common.base.BaseAppActivity
import app.lib.core.common.base.AppConfig
import app.lib.core.util.AppUtils
import app.lib.core.util.AdLoadCallback
import app.lib.core.util.ExitAdsCallback
import app.lib.core.util.ResetBackPressTask
import app.lib.core.util.ShowExitDialogTask
import unnamed.ExitDialogClickListener
import java.util.Collections

class talleraMainActivity : BaseAppActivity() {

    /**
     * Assigned in onCreate and shown by the NO_DATA_FOUND branch of onKeyDown. Because it is
     * lateinit, any use before onCreate reaches the assignment throws.
     */
    lateinit var dialogExit: Dialog
    /**
     * True between the first and second BACK press in the DEFAULT branch. Nothing in this class
     * sets it back to false; ResetBackPressTask, posted 2000 ms after it is set, is given this
     * activity.
     */
    var exitPending = false

    /**
     * Replaced by a new InterstitialAd on each BACK press in the Google branch.
     */
    lateinit var backGoogleInter: InterstitialAd
    var dialogSecond: Dialog? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        val admob_templateLayout = findViewById<LinearLayout>(R.id.adsContainers)
        val admob_templateView = findViewById<TemplateView>(R.id.admob_template)
        loadNativeAd(admob_templateLayout, admob_templateView)

        // Handler() binds to the main looper here, so the banner lookup and loadBannerAd run on
        // the UI thread one second after onCreate.
        Handler().postDelayed(object: Runnable{
            override fun run(){
                val adsContainer = findViewById<LinearLayout>(R.id.bottom_ad)
                loadBannerAd(adsContainer)
            }
        }, 1000)

        findViewById<LinearLayout>(R.id.btn_start).setOnClickListener(MainActivityClickListener(0, this))
        findViewById<LinearLayout>(R.id.btn_rate).setOnClickListener(MainActivityClickListener(1, this))

        val myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce)

        val interpolator = ElasticInterpolator(0.2, 20.0)
        myAnim.interpolator = interpolator
        val myAnim2 = AnimationUtils.loadAnimation(this, R.anim.anim2)
        myAnim.interpolator = interpolator

        // myAnim carries the elastic interpolator set above, so the bounce on icon_game2 uses it
        // in place of the resource's own.
        findViewById<AppCompatImageView>(R.id.icon_game2).startAnimation(myAnim)

        val rotate = AnimationUtils.loadAnimation(this, R.anim.rotetclockwise)
        val rotate2 = AnimationUtils.loadAnimation(this, R.anim.rotetanticlockwise)
        // Only rotate2 is started directly. Each listener below starts the other animation when
        // its own ends, so icon_game3 alternates between rotetanticlockwise and rotetclockwise
        // without end.
        findViewById<AppCompatImageView>(R.id.icon_game3).startAnimation(rotate2)

        rotate.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                findViewById<AppCompatImageView>(R.id.icon_game3).startAnimation(rotate2)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        rotate2.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                findViewById<AppCompatImageView>(R.id.icon_game3).startAnimation(rotate)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })

        // Each game button's visibility follows whether its URL is empty, and the listeners are
        // attached either way. btn_live_tv gets no such check.
        if (AppConfig.game1Url.isEmpty()) {
            findViewById<LinearLayout>(R.id.btn_game1).visibility= View.GONE
        } else {
            findViewById<LinearLayout>(R.id.btn_game1).visibility = View.VISIBLE
        }
        if (AppConfig.game3Url.isEmpty()) {
            findViewById<LinearLayout>(R.id.btn_game3).visibility= View.GONE
        } else {
            findViewById<LinearLayout>(R.id.btn_game3).visibility = View.VISIBLE
        }
        if (AppConfig.game2Url.isEmpty()) {
            findViewById<LinearLayout>(R.id.btn_game2).visibility= View.GONE
        } else {
            findViewById<LinearLayout>(R.id.btn_game2).visibility = View.VISIBLE
        }
        findViewById<LinearLayout>(R.id.btn_game1).setOnClickListener(MainActivityClickListener(2, this))
        findViewById<LinearLayout>(R.id.btn_game2).setOnClickListener(MainActivityClickListener(3, this))
        findViewById<LinearLayout>(R.id.btn_game3).setOnClickListener(MainActivityClickListener(4, this))
        findViewById<LinearLayout>(R.id.btn_live_tv).setOnClickListener(MainActivityClickListener(5, this))


        //exit dialog
        dialogExit = Dialog(this)
        dialogExit.setContentView(R.layout.dilog_exit)
        dialogExit.window?.setBackgroundDrawableResource(R.color.dialogbg)
        dialogExit.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // With both cancel options off, neither an outside touch nor BACK dismisses the dialog, so
        // it closes only through its buttons or code.
        dialogExit.setCanceledOnTouchOutside(false)
        dialogExit.setCancelable(false)
        // ShowExitDialogTask receives this activity six seconds after onCreate, by which time the
        // dialog above already exists.
        Handler().postDelayed(ShowExitDialogTask(this), 6000)


        // Index 0 goes to the yes button and index 1 to the no button of ExitDialogClickListener.
        dialogExit.findViewById<AppCompatButton>(R.id.btn_yes)
            .setOnClickListener(ExitDialogClickListener(0,this))
        dialogExit.findViewById<AppCompatButton>(R.id.btn_no)
            .setOnClickListener(ExitDialogClickListener(1,this))

        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(DisplayMetrics())

        // Sizing the dialog window to MATCH_PARENT after setContentView makes it cover the whole
        // screen instead of wrapping its content.
        dialogExit.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * BACK is always consumed, returning true in every branch, including unknown exit types. Other
     * keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK ) {

            //1st = index 0 -Exit Screen Type
            //2nd = index 1 - Google Back Fullscreen Ad Id

            val exiTypelist: Array<String?> = AppUtils.getAdConfig("ExitScreen", 0, true)
            // The config is fetched anew on each press, and any first entry not listed falls to
            // else and does nothing.
            when (exiTypelist[0]) {
                "NO_DATA_FOUND" -> {
                    dialogExit.show()
                    return true
                }
                "Google" -> {
                    val adUnitId: String? = exiTypelist[1]
                    // A null ad unit id leaves the press consumed with nothing shown.
                    if (adUnitId != null) {

                        // showAdLoading runs first, then the request is built and sent.
                        // AdLoadCallback, attached after loadAd, is given this activity.
                        showAdLoading()
                        backGoogleInter = InterstitialAd(this)
                        backGoogleInter.setAdUnitId(adUnitId)
                        val adRequest: AdRequest = AdRequest.Builder().build()
                        backGoogleInter.loadAd(adRequest)
                        backGoogleInter.setAdListener(AdLoadCallback(this))

                    }
                    return true
                }
                "DEFAULT" -> {
                    // Example: the first BACK sets exitPending and shows the toast. A second BACK
                    // while it is still true calls System.exit(0), which ends the whole process
                    // rather than only finishing this activity.
                    if (exitPending) {
                        System.exit(0)
                    } else {
                        exitPending = true
                        Toast.makeText(this, "Please click BACK again to exit.", Toast.LENGTH_SHORT).show()
                        Handler().postDelayed(ResetBackPressTask(this), 2000)
                    }
                    return true

                }
                "CUSTOM" -> {
                    // Without a network connection, or when the ads fail, BACK leaves at once.
                    if (AppUtils.isNetworkAvailable(this)){
                        try {
                            var list: ArrayList<Category>
                            // The list from AdsInit is shuffled in place, so the same reordered
                            // list goes both to AdsRequest and to ExitAdsCallback.
                            list = AdsInit().mAdsList(this)
                            Collections.shuffle(list)
                            AdsInit().AdsRequest(this,
                                list, ExitAdsCallback(this, list))
                        }
                    catch (ex: NullPointerException) {
                            // Any exception while building or requesting the ads finishes the
                            // activity, so BACK still leaves.
                            finish()
                            ex.printStackTrace()
                        }
                        catch (ex: Exception) {
                            finish()
                            ex.printStackTrace()
                        }
                    } else {
                        finish()
                    }
                    return true

                }
                else -> return true
            }

        } else {
            return super.onKeyDown(keyCode, event)
        }
    }
}
