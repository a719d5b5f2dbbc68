// Stand-in for the short name of android-priority-jobqueue's JobManager (com.birbit 2.0.1):
// a(job) queues a job.
package d.c.a.a

import android.content.Context
import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.config.Configuration

class i(context: Context) {
    @JvmField val raw = JobManager(Configuration.Builder(context).build())

    fun a(job: h) = raw.addJobInBackground(job)
}
