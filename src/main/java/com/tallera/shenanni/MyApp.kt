package com.tallera.shenanni

import android.app.Application
import app.jobs.VersionJob
import com.tallera.shenanni.common.AppOpenManager
import d.c.a.a.i

class MyApp : Application() {

    private lateinit var jobManager: i

    override fun onCreate() {
        super.onCreate()
        instance = this
        jobManager = i(this)
        AppOpenManager(this)
        // Loads the config, then the custom ads (VersionJobCallback).
        jobManager.a(VersionJob())
    }

    fun getJobManager() = jobManager

    companion object {
        lateinit var instance: MyApp
    }
}
