/*
 * Clearing exitPending makes the next BACK count as a first press again.
 */
package app.lib.core.util

import com.tallera.shenanni.activities.talleraMainActivity

/**
 * Ends the home screen's double-press window for BACK.
 */
class ResetBackPressTask(val main: talleraMainActivity) : Runnable {
    override fun run() {
        main.exitPending = false
    }
}
