/*
 * Holds the helpers the Robolectric tests share: JSON fixtures for the config and the custom ads,
 * writers for the stored ad rule and the ad response, and functions that click views, advance the
 * main looper, wait for a condition and read which screen or link an activity opened next.
 */
package com.tallera.shenanni

import android.app.Activity
import android.os.Looper
import android.view.View
import app.lib.core.util.AppUtils
import com.tallera.shenanni.common.CustomUtility
import com.tallera.shenanni.database.DatabaseGuide
import io.realm.Realm
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

// What a config server sends: every key ConfigCallback reads, {server} standing for its address.
const val CONFIG = """{"app": "shenanni", "game_url": "{server}game1", "qureka": "{server}game2",
    "atme": "{server}game3", "unity_appid": "unity", "live_tv": "{server}tv", "custom_ads": "{server}ads.json",
    "domain": "{server}", "ad_master": {"Full_Screen": {"type": "CUSTOM", "count": 2}}}"""

const val QUREKA_AD = """[{"app_name": "Quiz", "app_content": "Win coins", "app_banner": "b.png", "app_package": "qureka", "app_image": "i.png"}]"""
const val STORE_AD = """[{"app_name": "Park", "app_content": "Puzzles", "app_banner": "b.png", "app_package": "com.example.park", "app_image": "i.png"}]"""

/**
 * Writes through the Realm stub, whose objects live in memory for the whole process, so a rule
 * saved here can still be there in later tests.
 */
fun adMaster(json: String) = AppUtils.saveRecord(Realm.getDefaultInstance(), AppUtils.createRecord(json, 3))

fun storeAds(json: String) {
    val guide = DatabaseGuide(MyApp.instance)
    // The third argument is "false" on the first write for CustomAdID and "true" on every later
    // write, as in the second storeAds call of customAdDialogShowsAStoredAdAndGoesOn.
    guide.setResponse(CustomUtility.CustomAdID, json, if (guide.getResponse(CustomUtility.CustomAdID) == null) "false" else "true")
}

// Moves the clock a little, so that paused frames (HomeTest) run too
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

/**
 * Polls for up to 10 seconds, moving the looper clock 50 ms and sleeping 20 ms on each pass; the
 * final assert checks once more, so a timeout fails the test.
 */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (!condition() && System.currentTimeMillis() < end) {
        idle()
        Thread.sleep(20)
    }
    assertTrue(condition())
}

fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

// What the screen asked Android to open next: a screen's class name or a link.
fun opened(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.let { it.component?.className ?: it.dataString }
