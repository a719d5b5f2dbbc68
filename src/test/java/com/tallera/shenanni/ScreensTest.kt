/*
 * Tests the start screen, the menu and the numbered guide pages. Each test builds an activity,
 * clicks its views and checks through Robolectric's shadow what the activity asked Android to open
 * next. The ad step between a click and the next screen follows the Full_Screen rule that adMaster
 * saves, so that rule has to be saved before the activity is built. setUp gives the three game
 * URLs and an ad count of 1 before every test, and some tests read AppConfig.adCount afterwards to
 * see how the step counted.
 */
package com.tallera.shenanni

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.lib.core.common.base.AppConfig
import com.tallera.shenanni.activities.talleraActivity
import com.tallera.shenanni.activities.talleraMenuActivity
import com.tallera.shenanni.activities.talleraStartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @Before
    fun setUp() {
        // AppConfig's fields are set again before every test, so a changed adCount or the empty
        // game2Url from one test cannot reach another.
        AppConfig.game1Url = "http://game1"
        AppConfig.game2Url = "http://game2"
        AppConfig.game3Url = "http://game3"
        AppConfig.adCount = 1
    }

    private fun start(fullScreen: String): talleraStartActivity {
        // Saves the rule before the screen is built, so it is already stored when the activity
        // starts; for example, {"type": "DEFAULT"} is saved as {"Full_Screen": {"type":
        // "DEFAULT"}}.
        adMaster("""{"Full_Screen": $fullScreen}""")
        return Robolectric.buildActivity(talleraStartActivity::class.java).setup().get()
    }

    private fun menu(fullScreen: String): talleraMenuActivity {
        adMaster("""{"Full_Screen": $fullScreen}""")
        return Robolectric.buildActivity(talleraMenuActivity::class.java).setup().get()
    }

    /**
     * Builds a guide page with the page number in the id extra, the same extra the menu's starts
     * are checked for below.
     */
    private fun page(id: Int) = Robolectric.buildActivity(
        talleraActivity::class.java, Intent(MyApp.instance, talleraActivity::class.java).putExtra("id", id)).setup().get()

    @Test
    fun startScreenGoesOnToMenuAndGames() {
        val start = start("""{"type": "DEFAULT"}""")
        // Raised above setUp's 1 after the screen is built, so the check below can tell the
        // click's reset to 1 apart from the starting value.
        AppConfig.adCount = 3
        click(start, R.id.btn_lets_go)
        assertEquals(talleraMenuActivity::class.java.name, opened(start))
        assertEquals(1, AppConfig.adCount)
        // With the DEFAULT rule, each click opens its target at once, so the game link comes
        // straight after the menu.
        click(start, R.id.btn_game_img)
        assertEquals("http://game1", opened(start))
        click(start, R.id.btn_action_back)
        assertTrue(start.isFinishing)
    }

    @Test
    fun adStepWithoutConfigCountsUpAndGoesOn() {
        // The step must count from setUp's 1 to 2, still under the rule's count of 3, and then
        // start guide page 3 with 3 in its id extra.
        val menu = menu("""{"type": "CUSTOM", "count": 3}""")
        click(menu, R.id.menu_3)
        assertEquals(2, AppConfig.adCount)
        val next = shadowOf(menu).nextStartedActivity
        assertEquals(talleraActivity::class.java.name, next.component?.className)
        assertEquals(3, next.getIntExtra("id", 0))
    }

    @Test
    fun googleAdStepGoesOnWhenTheAdClosesOrFails() {
        val menu = menu("""{"type": "Google", "id": "unit"}""")
        click(menu, R.id.menuGame)
        // The InterstitialAd stub posts its load result to the main looper, so until idle() runs,
        // only the dialog shows and nothing has opened.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(opened(menu))
        idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // Once idle() has delivered the load result, the dialog must be gone and game 1 must be
        // open.
        assertEquals("http://game1", opened(menu))

        // An empty ad unit id makes the stub report a failed load, and the start screen must still
        // open game 2 after idle().
        val start = start("""{"type": "Google", "id": ""}""")
        click(start, R.id.btn_game_img2)
        idle()
        assertEquals("http://game2", opened(start))
    }

    @Test
    fun customAdDialogShowsAStoredAdAndGoesOn() {
        // This ad's app_package is qureka, so its dialog must hide the icon card and its banner
        // must open game 2's URL. STORE_AD below, with a store package, must show the icon, and
        // its button must open that package's Play Store page.
        storeAds(QUREKA_AD)
        val start = start("""{"type": "CUSTOM"}""")
        click(start, R.id.btn_lets_go)
        val dialog = start.customAdDialog
        assertEquals("Quiz", dialog.findViewById<TextView>(R.id.ads_title).text)
        assertEquals("Play Now", dialog.findViewById<Button>(R.id.ads_btn).text)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.card_icon).visibility)
        dialog.findViewById<View>(R.id.ads_banner).performClick()
        assertEquals("http://game2", opened(start))
        // Closing the dialog is what moves the start screen on to the menu; opening the ad above
        // does not.
        dialog.findViewById<View>(R.id.ads_close).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(talleraMenuActivity::class.java.name, opened(start))

        // This is the second write for the same key, so storeAds passes "true" this time.
        storeAds(STORE_AD)
        val menu = menu("""{"type": "CUSTOM"}""")
        click(menu, R.id.menu_1)
        val menuDialog = menu.customDialog
        assertEquals("Install", menuDialog.findViewById<Button>(R.id.ads_btn).text)
        assertEquals(View.VISIBLE, menuDialog.findViewById<View>(R.id.card_icon).visibility)
        menuDialog.findViewById<View>(R.id.ads_btn).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.example.park", opened(menu))
        // Pressing back on the dialog must also go on to the guide page, once idle() has run
        // whatever was posted.
        menuDialog.onBackPressed()
        idle()
        assertEquals(talleraActivity::class.java.name, opened(menu))
    }

    @Test
    fun customAdStepGoesOnOffline() {
        storeAds(STORE_AD)
        // With no active network, both screens must open their next screen right after the click,
        // even though an ad is stored.
        shadowOf(MyApp.instance.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val start = start("""{"type": "CUSTOM"}""")
        click(start, R.id.btn_lets_go)
        assertEquals(talleraMenuActivity::class.java.name, opened(start))
        val menu = menu("""{"type": "CUSTOM"}""")
        click(menu, R.id.menu_2)
        assertEquals(talleraActivity::class.java.name, opened(menu))
    }

    @Test
    fun menuOpensGuidePagesAndGames() {
        // An empty URL must hide game 2's entry, as checked below.
        AppConfig.game2Url = ""
        val menu = menu("""{"type": "DEFAULT"}""")
        // zip pairs the entries with 1..6 in order, so for example menu_4 must start a page whose
        // id is 4.
        for ((entry, id) in listOf(R.id.menu_1, R.id.menu_2, R.id.menu_3, R.id.menu_4, R.id.menu_5, R.id.menu_6).zip(1..6)) {
            click(menu, entry)
            assertEquals(id, shadowOf(menu).nextStartedActivity.getIntExtra("id", 0))
        }
        // Each game entry shows when the game it opens has a URL
        assertEquals(View.GONE, menu.findViewById<View>(R.id.menuGame2).visibility)
        // Several entries lead to the same game: menuGame4 and banner_two both open game 1, and
        // banner_three opens game 3.
        for ((entry, link) in listOf(R.id.menuGame to "http://game1", R.id.menuGame4 to "http://game1",
                R.id.menuGame3 to "http://game3", R.id.banner_two to "http://game1", R.id.banner_three to "http://game3")) {
            assertEquals(View.VISIBLE, menu.findViewById<View>(entry).visibility)
            click(menu, entry)
            assertEquals(link, opened(menu))
        }
        click(menu, R.id.ActionBack)
        assertTrue(menu.isFinishing)
    }

    @Test
    fun guidePageFollowsItsId() {
        // On this even page, the large banner must open game 2 and the small one game 1; on the
        // odd page 3 below, the large banner opens game 1.
        val even = page(4)
        assertEquals(even.getString(R.string.label_menu_4), even.findViewById<TextView>(R.id.actionbar_title).text)
        // toString() lets a styled text compare equal to the plain String read from resources.
        assertEquals(even.getString(R.string.description_4), even.findViewById<TextView>(R.id.description_text).text.toString())
        click(even, R.id.large_banner)
        assertEquals("http://game2", opened(even))
        click(even, R.id.small_banner)
        assertEquals("http://game1", opened(even))

        val odd = page(3)
        click(odd, R.id.large_banner)
        assertEquals("http://game1", opened(odd))
        click(odd, R.id.BtnActionBack)
        assertTrue(odd.isFinishing)
    }
}
