/*
 * Every tap goes through AppUtils.openLink with activity as the launcher, and the game URLs are
 * read from AppConfig at tap time, not when the listener is built.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import app.lib.core.common.base.AppConfig
import app.lib.core.util.AppUtils
import com.tallera.shenanni.common.CustomUtility
import com.tallera.shenanni.modelApp.Category

/**
 * Taps on the custom ad dialog's four parts (0 layout, 1 button, 2 icon, 3 banner) open the ad's
 * target: the first game for GameZop, the second for Qureka, else the store page of app_package.
 */
class AdClickListener(
    val index: Int,
    val context: Context,
    val category: Category,
    val activity: Activity
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            // The target depends only on app_package, matched against CustomUtility's constants;
            // all four part indexes share it.
            0, 1, 2, 3 -> AppUtils.openLink(activity, when (category.app_package) {
                CustomUtility.GameZop -> AppConfig.game1Url
                CustomUtility.Qureka -> AppConfig.game2Url
                else -> "https://play.google.com/store/apps/details?id=" + category.app_package
            })
            else -> throw NullPointerException()
        }
    }
}
