/*
 * Dismisses the start screen's customAdDialog first and only then reports the ad step over, so
 * whatever follows runs with the dialog gone.
 */
package app.core.kit.util

import android.view.View
import app.lib.core.ads.AdsFinishedCallback
import com.tallera.shenanni.activities.talleraStartActivity

/**
 * The close button of the start screen's custom ad dialog.
 */
class AdCloseClickListener(val start: talleraStartActivity, val callback: AdsFinishedCallback) : View.OnClickListener {
    override fun onClick(view: View) {
        start.customAdDialog.dismiss()
        callback.onAdsFinished()
    }
}
