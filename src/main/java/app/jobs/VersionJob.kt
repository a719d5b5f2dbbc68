/*
 * Job whose run logs a marker and calls AppUtils.loadConfig with a VersionJobCallback, which
 * queues a CustomAdJob when notified. onAdded and onCancel do nothing, and shouldReRunOnThrowable
 * returns null.
 */
package app.jobs

import android.util.Log
import app.lib.core.util.AppUtils
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.RetryConstraint
import d.c.a.a.n_2

class VersionJob : Job(n_2(100).apply {
    if (a != 2) {
        a = 1
    }
    b = true
}) {
    override fun onAdded() {

    }

    override fun onRun() {
        Log.e("-----------", "-------------GetVersionJob--------------")
        AppUtils.loadConfig(VersionJobCallback())
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {

    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? {
        return null
    }
}
