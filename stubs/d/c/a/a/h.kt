// Stand-in for the short name of android-priority-jobqueue's Job (com.birbit 2.0.1): b() added,
// d() run, c() cancelled, e() the retry decision (null: no retry).
package d.c.a.a

import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint

abstract class h(params: n_2) : Job(Params(params.priority).apply {
    if (params.a == 1) requireNetwork()
    if (params.a == 2) requireUnmeteredNetwork()
    if (params.b) persist()
}) {
    abstract fun b()
    abstract fun d()
    abstract fun c(i: Int, throwable: Throwable?)
    abstract fun e(throwable: Throwable, runCount: Int, maxRunCount: Int): p_2?

    override fun onAdded() = b()
    override fun onRun() = d()
    override fun onCancel(cancelReason: Int, throwable: Throwable?) = c(cancelReason, throwable)
    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint =
        e(throwable, runCount, maxRunCount) ?: RetryConstraint.CANCEL
}
