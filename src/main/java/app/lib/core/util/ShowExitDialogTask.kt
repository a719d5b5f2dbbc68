/*
 * Shows the home screen's exit dialog, unless the activity is already finishing.
 */
package app.lib.core.util

import com.tallera.shenanni.activities.talleraMainActivity

class ShowExitDialogTask(val main: talleraMainActivity) : Runnable {
    override fun run() {
        if (!main.isFinishing) {
            main.dialogExit.show()
        }
    }
}
