/*
 * When config loads, it queues a CustomAdJob in the background.
 */
package app.jobs

import com.tallera.shenanni.MyApp

class VersionJobCallback : ConfigListener {

    override fun onConfigLoaded() {
        MyApp.instance.getJobManager().addJobInBackground(CustomAdJob())
    }
}
