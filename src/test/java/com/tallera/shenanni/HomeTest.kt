/*
 * Robolectric tests of the home screen. Each test writes an ExitScreen entry, or none, to
 * ad_master and builds talleraMainActivity. It then presses BACK and checks whether the exit
 * dialog, the double-press toast, an interstitial or a stored custom ad follows. The last two
 * tests cover ElasticInterpolator's curve and AppOpenManager's show-then-refetch cycle.
 */
package com.tallera.shenanni

import android.app.Dialog
import android.net.ConnectivityManager
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import app.ads.ElasticInterpolator
import app.lib.core.common.base.AppConfig
import com.tallera.shenanni.activities.talleraActivity
import com.tallera.shenanni.activities.talleraMainActivity
import com.tallera.shenanni.activities.talleraStartActivity
import com.tallera.shenanni.common.AppOpenManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit.SECONDS
import kotlin.math.cos
import kotlin.math.exp

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before
    fun setUp() {
        // The home icons swing with no end: frames run only as the clock moves
        ShadowChoreographer.setPaused(true)
        // game3Url is empty so its button must be hidden; game2Url is the link the Qureka ad
        // should open.
        AppConfig.game1Url = "http://game1"
        AppConfig.game2Url = "http://game2"
        AppConfig.game3Url = ""
    }

    private fun home(exitScreen: String?): talleraMainActivity {
        // Written before the activity is built, so its start-up already sees this test's setting.
        adMaster(if (exitScreen == null) "{}" else """{"ExitScreen": $exitScreen}""")
        // setup runs create, start and resume, so the exit dialog's six-second delay is counted
        // from here.
        return Robolectric.buildActivity(talleraMainActivity::class.java).setup().get()
    }

    /**
     * onKeyDown must return true, because the screen handles BACK itself instead of passing it on.
     */
    private fun back(main: talleraMainActivity) =
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))

    @Test
    fun homeHidesEmptyGamesAndOpensItsLinks() {
        val main = home(null)
        assertEquals(View.GONE, main.findViewById<View>(R.id.btn_game3).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.btn_game2).visibility)
        click(main, R.id.btn_start)
        assertEquals(talleraStartActivity::class.java.name, opened(main))
        click(main, R.id.btn_rate)
        assertEquals("https://play.google.com/store/apps/details?id=com.tallera.shenanni", opened(main))
        click(main, R.id.btn_game2)
        assertEquals("http://game2", opened(main))
    }

    @Test
    fun backWithoutExitConfigAsksFirst() {
        val main = home(null)
        // With no ExitScreen entry, BACK asks through the exit dialog instead of leaving.
        back(main)
        assertTrue(main.dialogExit.isShowing)
        // No only dismisses, so the screen is still open and a second BACK shows the dialog again.
        main.dialogExit.findViewById<View>(R.id.btn_no).performClick()
        assertFalse(main.dialogExit.isShowing)
        assertFalse(main.isFinishing)
        back(main)
        main.dialogExit.findViewById<View>(R.id.btn_yes).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun exitDialogShowsSixSecondsAfterOpening() {
        val main = home(null)
        // Moving the clock in two steps pins the dialog's appearance to after 5 seconds and by 6.
        ShadowLooper.idleMainLooper(5, SECONDS)
        assertFalse(main.dialogExit.isShowing)
        ShadowLooper.idleMainLooper(1, SECONDS)
        assertTrue(main.dialogExit.isShowing)
    }

    @Test
    fun defaultBackWaitsForASecondPressWithinTwoSeconds() {
        val main = home("""{"type": "DEFAULT"}""")
        back(main)
        assertTrue(main.exitPending)
        assertEquals("Please click BACK again to exit.", ShadowToast.getTextOfLatestToast())
        // Two idle seconds close the window with no second press, and the screen stays open.
        ShadowLooper.idleMainLooper(2, SECONDS)
        assertFalse(main.exitPending)
        assertFalse(main.isFinishing)
    }

    @Test
    fun googleBackShowsTheInterstitialThenLeaves() {
        val main = home("""{"type": "Google", "id": "exit-unit"}""")
        back(main)
        val loading: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        assertFalse(main.isFinishing)
        // Running the looper delivers the ad's outcome; either way the loading dialog goes and the
        // screen finishes.
        idle()
        assertFalse(loading.isShowing)
        assertTrue(main.isFinishing)
    }

    @Test
    fun customBackShowsAStoredAdThenLeaves() {
        storeAds(QUREKA_AD)
        val main = home("""{"type": "CUSTOM"}""")
        back(main)
        val dialog = main.dialogSecond!!
        assertTrue(dialog.isShowing)
        assertEquals("Play Now", dialog.findViewById<Button>(R.id.ads_btn).text)
        // performClick reaches the icon's listener even though the Qureka layout hides its card,
        // and it opens game2Url.
        dialog.findViewById<View>(R.id.ads_icon).performClick()
        assertEquals("http://game2", opened(main))
        dialog.findViewById<View>(R.id.ads_close).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun customBackLeavesOffline() {
        storeAds(QUREKA_AD)
        // With no active network, BACK finishes the screen at once despite the CUSTOM setting and
        // the stored ad.
        shadowOf(MyApp.instance.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val main = home("""{"type": "CUSTOM"}""")
        back(main)
        assertTrue(main.isFinishing)
    }

    @Test
    fun elasticInterpolatorDecaysByItsAmplitude() {
        val narrow = ElasticInterpolator(0.2, 20.0)
        val wide = ElasticInterpolator(1.0, 20.0)
        assertEquals(0f, narrow.getInterpolation(0f), 1e-6f)
        // Expected values follow 1 - exp(-t / first) * cos(second * t). At t 0.5, an amplitude of
        // 0.2 gives exp(-2.5) and 1.0 gives exp(-0.5), both with cos(10).
        assertEquals((1 - exp(-2.5) * cos(10.0)).toFloat(), narrow.getInterpolation(0.5f), 1e-5f)
        assertEquals((1 - exp(-0.5) * cos(10.0)).toFloat(), wide.getInterpolation(0.5f), 1e-5f)
    }

    @Test
    fun appOpenAdShowsOnStartThenTheNextIsFetched() {
        adMaster("""{"App_Open": {"type": "Google", "id": "open-unit"}}""")
        val manager = AppOpenManager(MyApp.instance)
        val page = Robolectric.buildActivity(talleraActivity::class.java).setup()
        // The activity's start asked for an ad, and idling lets the load complete.
        idle()
        val first = manager.appOpenAd
        assertNotNull(first)
        // Restarting shows the held ad, after which the slot is empty and nothing counts as
        // showing.
        page.stop().start()
        assertNull(manager.appOpenAd)
        assertFalse(manager.isShowingAd)
        idle()
        assertNotSame(first, manager.appOpenAd)
        assertNotNull(manager.appOpenAd)
    }
}
