package com.tallera.shenanni.activities

import android.content.Intent
import android.net.Uri
import android.view.View
import app.lib.core.common.base.AppConfig
import app.lib.core.util.AppUtils

/**
 * Click handler for the home buttons. target must be a talleraMainActivity or the cast throws.
 */
class MainActivityClickListener(
    val index: Int,
    val target: Any
) : View.OnClickListener{

    @Override
    override fun onClick(view: View) {
        when(index){
            0 -> (target as talleraMainActivity).startActivity(Intent(target, talleraStartActivity::class.java))
            // Opens this package's Play Store page. If the activity cannot be started, the
            // exception is printed and the click is otherwise ignored.
            1 -> {try {
                    (target as talleraMainActivity).startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(("https://play.google.com/store/apps/details?id=" + "com.tallera.shenanni"))))
                    }
                catch (e1: NullPointerException) { e1.printStackTrace() }
                    catch (e1: Exception) { e1.printStackTrace() }
            }
            // The URLs are not checked for emptiness here. talleraMainActivity hides game buttons
            // 2 to 4 when their URL is empty.
            2 -> AppUtils.openLink(target as talleraMainActivity, AppConfig.game1Url)
            3 -> AppUtils.openLink(target as talleraMainActivity, AppConfig.game2Url)
            4 -> AppUtils.openLink(target as talleraMainActivity, AppConfig.game3Url)
            5 -> AppUtils.openLink(target as talleraMainActivity, AppConfig.liveTvUrl)
            else -> throw NullPointerException()
        }
    }
}
