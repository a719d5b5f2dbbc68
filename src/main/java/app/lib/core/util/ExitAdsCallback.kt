/*
 * Every text, image and click target of the exit ad dialog comes from the one Category at pos. The
 * dialog is kept in main.dialogSecond, and each of its four clickable parts gets its own
 * AdClickListener.
 */
package app.lib.core.util

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.core.kit.callback.AdsCallback
import app.lib.core.ads.AdsFinishedCallback
import app.lib.core.utils.CancelListener
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.tallera.shenanni.MyApp
import com.tallera.shenanni.R
import com.tallera.shenanni.activities.talleraMainActivity
import com.tallera.shenanni.common.CustomUtility
import com.tallera.shenanni.modelApp.Category
import unnamed.AdClickListener

/**
 * The home screen's custom exit ad: the ad at pos is shown in dialogSecond, and closing it (or BACK)
 * leaves the app; with no ad the app leaves at once.
 */
class ExitAdsCallback(val main: talleraMainActivity, val list: ArrayList<Category>) : AdsCallback {

    override fun onLoaded(url: ArrayList<String>?, pos: Int) {
        // pos must index list; AdsInit.AdsRequest passes 0 only for a non-empty list.
        val ad = list[pos]
        val dialog = Dialog(main)
        main.dialogSecond = dialog
        dialog.setContentView(R.layout.dialog_custom_ads)
        dialog.window?.setBackgroundDrawableResource(R.color.dialogbg)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Outside touches are ignored, which leaves the close icon and BACK, and both of these
        // finish the activity.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnCancelListener(CancelListener(object : AdsFinishedCallback {
            override fun onAdsFinished() {
                main.finish()
            }
        }))
        dialog.findViewById<ImageView>(R.id.ads_close).setOnClickListener {
            // dismiss does not raise the cancel listener, so finish must be called here as well.
            dialog.dismiss()
            main.finish()
        }
        val button = dialog.findViewById<Button>(R.id.ads_btn)
        val banner = dialog.findViewById<ImageView>(R.id.ads_banner)
        val icon = dialog.findViewById<ImageView>(R.id.ads_icon)
        dialog.findViewById<TextView>(R.id.ads_title).text = ad.app_name
        dialog.findViewById<TextView>(R.id.ads_content).text = ad.app_content
        // GameZop and Qureka ads hide the icon and read "Play Now"; the others read "Install".
        val playNow = ad.app_package == CustomUtility.GameZop || ad.app_package == CustomUtility.Qureka
        // The icon image below still loads when its card is hidden.
        dialog.findViewById<CardView>(R.id.card_icon).visibility = if (playNow) View.GONE else View.VISIBLE
        button.text = if (playNow) "Play Now" else "Install"
        button.background = main.getDrawable(R.drawable.btn_ad)
        // Images load only while main is not finishing, and they go through MyApp.instance so
        // Glide ties them to the application rather than to main.
        if (!main.isFinishing) {
            val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
            // Both paths are appended to SS_Primary, as in the URLs that AdsInit.AdsRequest
            // builds.
            Glide.with(MyApp.instance).load(CustomUtility.SS_Primary + ad.app_banner).apply(options).into(banner)
            Glide.with(MyApp.instance).load(CustomUtility.SS_Primary + ad.app_image).apply(options).into(icon)
        }
        // The index does not change the link AdClickListener opens; main serves as both its
        // context and its activity.
        listOf(dialog.findViewById<View>(R.id.Ad_Layout), button, icon, banner).forEachIndexed { index, view ->
            view.setOnClickListener(AdClickListener(index, main, ad, main))
        }
        dialog.show()
    }

    override fun onFailed() {
        main.finish()
    }
}
