/*
 * Yes finishes main without dismissing dialogExit first; no dismisses it and leaves the screen
 * running, so BACK can show it again.
 */
package unnamed

import android.view.View
import com.tallera.shenanni.activities.talleraMainActivity

/**
 * The exit dialog's buttons: 0 (yes) leaves the home screen, 1 (no) closes the dialog.
 */
class ExitDialogClickListener(val index: Int, val main: talleraMainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> main.finish()
            1 -> main.dialogExit.dismiss()
            else -> throw NullPointerException()
        }
    }
}
