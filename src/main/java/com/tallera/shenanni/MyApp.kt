/*
 * Application entry point: it publishes itself in instance, creates the job queue, starts app-open
 * ad handling and queues VersionJob in the background.
 */
package com.tallera.shenanni

import android.app.Application
import app.jobs.VersionJob
import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.config.Configuration
import com.tallera.shenanni.common.AppOpenManager

class MyApp : Application() {

    private lateinit var jobManager: JobManager

    override fun onCreate() {
        super.onCreate()
        // Set first, because ExitAdsCallback's Glide loads and the tests reach the application
        // through it.
        instance = this
        jobManager = JobManager(Configuration.Builder(this).build())
        AppOpenManager(this)
        // Loads the config, then the custom ads (VersionJobCallback).
        jobManager.addJobInBackground(VersionJob())
    }

    fun getJobManager() = jobManager

    companion object {
        lateinit var instance: MyApp
    }
}
