/*
 * Shows one of six description screens, chosen by the integer "id" extra of the launching intent.
 * onCreate fills the title, the scrolling description and two banner backgrounds from resources
 * matching that id. It then attaches ActivityClickListener instances to the back button and both
 * banners, and finally passes the ad containers to the ad loaders. The banner listeners read the
 * same id again, so both the screen content and the links the banners open follow from this one
 * extra.
 */
package com.tallera.shenanni.activities

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.ads.nativetemplates.TemplateView
import com.tallera.shenanni.R
import app.lib.core.common.base.BaseAppActivity

class talleraActivity : BaseAppActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tallera_description)
        // FLAG_FULLSCREEN is set on this activity's window after setContentView, so the status bar
        // is hidden for this screen.
        this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        val desc = findViewById<AppCompatTextView>(R.id.description_text)
        // Without ScrollingMovementMethod, text beyond the view's height could not be reached by
        // dragging inside the TextView.
        desc.movementMethod= ScrollingMovementMethod()

        // A missing extra gives 1, so the first set is shown. A value outside 1 to 6 matches no
        // branch and leaves the title, text and banners as the layout defines them.
        val exIntent = intent.getIntExtra("id", 1)
        when (exIntent) {
            1 -> {
                findViewById<AppCompatTextView>(R.id.actionbar_title).text = resources.getString(R.string.label_menu_1)
                findViewById<AppCompatTextView>(R.id.description_text).text = resources.getString(R.string.description_1)
                findViewById<RelativeLayout>(R.id.small_banner).background = resources.getDrawable(R.drawable.small_banner_one)
                findViewById<RelativeLayout>(R.id.large_banner).background = resources.getDrawable(R.drawable.banner_one)
            }
            2 -> {
                findViewById<AppCompatTextView>(R.id.actionbar_title).text = resources.getString(R.string.label_menu_2)
                findViewById<AppCompatTextView>(R.id.description_text).text = resources.getString(R.string.description_2)
                findViewById<RelativeLayout>(R.id.small_banner).background = resources.getDrawable(R.drawable.small_banner_two)
                findViewById<RelativeLayout>(R.id.large_banner).background = resources.getDrawable(R.drawable.banner_two)
            }
            3 -> {
                findViewById<AppCompatTextView>(R.id.actionbar_title).text = resources.getString(R.string.label_menu_3)
                findViewById<AppCompatTextView>(R.id.description_text).text = resources.getString(R.string.description_3)
                findViewById<RelativeLayout>(R.id.small_banner).background = resources.getDrawable(R.drawable.small_banner_three)
                findViewById<RelativeLayout>(R.id.large_banner).background = resources.getDrawable(R.drawable.banner_three)
            }
            4 -> {
                findViewById<AppCompatTextView>(R.id.actionbar_title).text = resources.getString(R.string.label_menu_4)
                findViewById<AppCompatTextView>(R.id.description_text).text = resources.getString(R.string.description_4)
                findViewById<RelativeLayout>(R.id.small_banner).background = resources.getDrawable(R.drawable.small_banner_four)
                findViewById<RelativeLayout>(R.id.large_banner).background = resources.getDrawable(R.drawable.banner_four)
            }
            5 -> {
                findViewById<AppCompatTextView>(R.id.actionbar_title).text = resources.getString(R.string.label_menu_5)
                findViewById<AppCompatTextView>(R.id.description_text).text = resources.getString(R.string.description_5)
                findViewById<RelativeLayout>(R.id.small_banner).background = resources.getDrawable(R.drawable.small_banner_five)
                findViewById<RelativeLayout>(R.id.large_banner).background = resources.getDrawable(R.drawable.banner_five)
            }
            6 -> {
                findViewById<AppCompatTextView>(R.id.actionbar_title).text = resources.getString(R.string.label_menu_6)
                findViewById<AppCompatTextView>(R.id.description_text).text = resources.getString(R.string.description_6)
                findViewById<RelativeLayout>(R.id.small_banner).background = resources.getDrawable(R.drawable.small_banner_six)
                findViewById<RelativeLayout>(R.id.large_banner).background = resources.getDrawable(R.drawable.banner_six)
            }
        }

        // Indexes 0, 1 and 2 select the back, large-banner and small-banner branches of
        // ActivityClickListener, which casts this to talleraActivity.
        findViewById<AppCompatImageView>(R.id.BtnActionBack).setOnClickListener(ActivityClickListener(0, this))
        // For id 3, which is odd, this banner opens game1Url and the small banner opens game2Url.
        // For id 2 the two swap.
        findViewById<RelativeLayout>(R.id.large_banner).setOnClickListener(ActivityClickListener(1, this))
        findViewById<RelativeLayout>(R.id.small_banner).setOnClickListener(ActivityClickListener(2, this))


        // The native-ad layout and template view are looked up by id and passed to loadNativeAd,
        // and the bottom container is then passed to loadBannerAd.
        val admob_templateLayout = findViewById<LinearLayout>(R.id.adsContainers)
        val admob_templateView = findViewById<TemplateView>(R.id.admob_template)
        loadNativeAd(admob_templateLayout, admob_templateView)

        val adsContainer = findViewById<LinearLayout>(R.id.bottom_ad)
        loadBannerAd(adsContainer)
    }
}
