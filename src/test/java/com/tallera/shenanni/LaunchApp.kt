/*
 * Boots the application under Robolectric and waits for a custom ads response to appear in the
 * DatabaseGuide store. It then launches whichever activity the package's launcher intent names,
 * and prints that activity's visible view tree and the AppConfig values. start() runs this
 * sequence and hands the content view to dump(), which recurses through the children. The wait has
 * to keep idling the main looper, because work posted there runs only when the test lets it.
 */
package com.tallera.shenanni

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.lib.core.common.base.AppConfig
import com.tallera.shenanni.common.CustomUtility
import com.tallera.shenanni.database.DatabaseGuide
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Starts the app as a phone would, against the config server in stubs/server (see README), and
 * prints the launcher screen. Not matched by surefire's default includes:
 * mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun start() {
        // The home screen's icons swing with no end: frames run only as the clock moves
        ShadowChoreographer.setPaused(true)
        val app = MyApp.instance
        val guide = DatabaseGuide(app)
        // Gives the response at most 30 seconds; on timeout the loop just ends, and the print
        // below shows null instead of failing the test.
        val deadline = System.currentTimeMillis() + 30000
        while (guide.getResponse(CustomUtility.CustomAdID) == null && System.currentTimeMillis() < deadline) {
            // Each pass runs the main looper's due work and then sleeps 100 ms so other threads
            // can move on, so about 300 passes fit before the deadline.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        println("Custom ads: ${guide.getResponse(CustomUtility.CustomAdID)}")
        // The !! fails the test at once if the manifest names no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, launch).setup().visible().get()
        println("Launched ${activity.javaClass.simpleName} in ${app.javaClass.simpleName}")
        dump(activity.window.decorView.findViewById(android.R.id.content), "")
        println("AppConfig: game1Url=${AppConfig.game1Url} game2Url=${AppConfig.game2Url} game3Url=${AppConfig.game3Url} " +
            "liveTvUrl=${AppConfig.liveTvUrl} unityAppId=${AppConfig.unityAppId} adCount=${AppConfig.adCount} configUrl=${AppConfig.configUrl}")
    }

    private fun dump(v: View, indent: String) {
        // A view that is invisible or gone is skipped along with its whole subtree.
        if (v.visibility != View.VISIBLE) return
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        val id = if (v.id != View.NO_ID) " #" + v.resources.getResourceEntryName(v.id) else ""
        println("$indent${v.javaClass.simpleName}$id$text")
        // Each level adds two spaces, so a TextView with id title showing Hi, one level down,
        // prints as two spaces and then TextView #title "Hi".
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ")
    }
}
