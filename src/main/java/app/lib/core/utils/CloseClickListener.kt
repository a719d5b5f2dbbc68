/*
 * Dismisses talleraMenuActivity's customDialog before reporting the ad step over, so the follow-up
 * runs with the dialog already closed.
 */
package app.lib.core.utils

import android.view.View
import app.lib.core.ads.AdsFinishedCallback
import com.tallera.shenanni.activities.talleraMenuActivity

/**
 * The close button of the menu's custom ad dialog.
 */
class CloseClickListener(val menu: talleraMenuActivity, val callback: AdsFinishedCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        menu.customDialog.dismiss()
        callback.onAdsFinished()
    }
}
