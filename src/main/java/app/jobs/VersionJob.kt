package app.jobs

import android.util.Log
import app.lib.core.util.AppUtils
import d.c.a.a.h
import d.c.a.a.n_2
import d.c.a.a.p_2

class VersionJob : h(n_2(100).apply {
    if (a != 2) {
        a = 1
    }
    b = true
}) {
    override fun b() {

    }

    // When the config load finishes, VersionJobCallback queues a CustomAdJob.
    override fun d() {
        Log.e("-----------", "-------------GetVersionJob--------------")
        AppUtils.loadConfig(VersionJobCallback())
    }

    override fun c(i: Int, throwable: Throwable?) {

    }

    override fun e(throwable: Throwable, runCount: Int, maxRunCount: Int): p_2? {
        return null
    }
}
