/*
 * Turns a dialog's cancel event, which BACK raises, into onAdsFinished; plain dismiss calls never
 * reach it.
 */
package app.lib.core.utils

import android.content.DialogInterface
import app.lib.core.ads.AdsFinishedCallback

/**
 * BACK on a custom ad dialog: the ad step is over.
 */
class CancelListener(val callback: AdsFinishedCallback) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        callback.onAdsFinished()
    }
}
