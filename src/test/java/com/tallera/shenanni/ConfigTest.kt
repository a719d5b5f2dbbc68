/*
 * Robolectric tests of the config and custom ad chain against a MockWebServer. Its config path
 * answers with the config field, and every other path answers with QUREKA_AD. Each test starts
 * from ad_master {} with AppConfig.configUrl on this server, and with game1Url and game3Url set to
 * "old" so a test can see which fields a response overwrote.
 */
package com.tallera.shenanni

import app.api.ConfigApi
import app.api.HeaderInterceptor
import app.jobs.ConfigCallback
import app.jobs.ConfigListener
import app.jobs.CustomAdJob
import app.jobs.HeaderForwardInterceptor
import app.jobs.VersionJob
import app.lib.core.common.base.AppConfig
import app.lib.core.util.AppUtils
import com.tallera.shenanni.common.AdsInit
import com.tallera.shenanni.common.CustomUtility
import com.tallera.shenanni.database.DatabaseGuide
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class ConfigTest {
    private val server = MockWebServer()
    private lateinit var base: String
    /**
     * Read by the dispatcher at each request, so reassigning it changes the next config answer.
     */
    private var config = MockResponse()

    @Before
    fun serve() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/config.json") config else MockResponse().setBody(QUREKA_AD)
        }
        server.start()
        base = server.url("/").toString()
        AppConfig.configUrl = base + "config.json"
        AppConfig.game1Url = "old"
        AppConfig.game3Url = "old"
        adMaster("{}")
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun versionJobLoadsConfigThenCustomAds() {
        config = MockResponse().setBody(CONFIG.replace("{server}", base))
        MyApp.instance.getJobManager().addJobInBackground(VersionJob())
        val guide = DatabaseGuide(MyApp.instance)
        // The custom ads row is written last, so once it appears the config fields are already
        // set.
        waitUntil { guide.getResponse(CustomUtility.CustomAdID) != null }

        assertEquals(listOf(base + "game1", base + "game2", base + "game3", base + "tv", "unity"),
            listOf(AppConfig.game1Url, AppConfig.game2Url, AppConfig.game3Url, AppConfig.liveTvUrl, AppConfig.unityAppId))
        assertEquals(base + "ads.json", CustomUtility.CUSTOMAD_URL)
        assertEquals(base, CustomUtility.SS_Primary)
        assertEquals(base, guide.getResponse(CustomUtility.CustomAdurl_ID))
        // Count is met at index 2 and the CUSTOM entry has no string id, hence [CUSTOM, null].
        assertArrayEquals(arrayOf("CUSTOM", null), AppUtils.getAdConfig("Full_Screen", 2, false))
        // The custom ad URL is a non-config path, so it got QUREKA_AD with its single Quiz entry.
        assertEquals(listOf("Quiz"), AdsInit().mAdsList(MyApp.instance).map { it.app_name })
    }

    // Runs ConfigApi's call at once and hands its answer to ConfigCallback; true when the listener was called.
    private fun answer(response: MockResponse): Boolean {
        config = response
        var loaded = false
        // No HeaderInterceptor here; fetchConfig gets the full URL, so base only needs to be a
        // valid base.
        val call = Retrofit.Builder().baseUrl(base).addConverterFactory(GsonConverterFactory.create()).build()
            .create(ConfigApi::class.java).fetchConfig(AppConfig.configUrl)
        // onResponse is called on the test thread with the result of execute, so nothing is
        // enqueued or waited for.
        ConfigCallback(object : ConfigListener {
            override fun onConfigLoaded() {
                loaded = true
            }
        }).onResponse(call, call.execute())
        return loaded
    }

    @Test
    fun unsuccessfulOrIncompleteConfigNeverReachesTheListener() {
        // A 500 carrying a valid body still changes nothing and calls no listener.
        assertFalse(answer(MockResponse().setResponseCode(500).setBody(CONFIG.replace("{server}", base))))
        assertEquals("old", AppConfig.game1Url)

        // "atme" missing: the fields before it are set, the records and the listener are skipped
        assertFalse(answer(MockResponse().setBody(CONFIG.replace("{server}", base).replace("\"atme\"", "\"other\""))))
        assertEquals(base + "game1", AppConfig.game1Url)
        // game1Url changed but game3Url did not, which places atme between them in the order
        // ConfigCallback reads fields.
        assertEquals("old", AppConfig.game3Url)
        assertArrayEquals(arrayOf("NO_DATA_FOUND", null), AppUtils.getAdConfig("Full_Screen", 2, false))
    }

    @Test
    fun adConfigAnswersFromAdMaster() {
        // Full_Screen needs index 2 unless forced; Banner has no count, so index 1 meets the
        // default of 1 and gives a null id.
        adMaster("""{"Full_Screen": {"type": "Google", "id": "unit", "count": 2}, "Banner": {"type": "DEFAULT"}}""")
        assertArrayEquals(arrayOf("NO_DATA_FOUND", null), AppUtils.getAdConfig("Native", 5, true))
        assertArrayEquals(arrayOf("NO_DATA_FOUND", null), AppUtils.getAdConfig("Full_Screen", 1, false))
        assertArrayEquals(arrayOf("Google", "unit"), AppUtils.getAdConfig("Full_Screen", 2, false))
        assertArrayEquals(arrayOf("Google", "unit"), AppUtils.getAdConfig("Full_Screen", 0, true))
        assertArrayEquals(arrayOf("DEFAULT", null), AppUtils.getAdConfig("Banner", 1, false))
    }

    @Test
    fun databaseGuideInsertsThenUpdates() {
        val guide = DatabaseGuide(MyApp.instance)
        // Id 9 starts without a row, so the first write must insert, with "false".
        assertNull(guide.getResponse(9))
        guide.setResponse(9, "first", "false")
        guide.setResponse(9, "second", "true")
        assertEquals("second", guide.getResponse(9))
    }

    @Test
    fun customAdJobFetchesWebSocketUrlsOverHttp() {
        // Only the scheme differs from the server's URL; the stored answer shows the ws: URL was
        // fetched over HTTP.
        CustomUtility.CUSTOMAD_URL = base.replace("http:", "ws:") + "ads.json"
        // onRun is called directly, off the job queue, so it has finished before the assertion.
        CustomAdJob().onRun()
        assertEquals(QUREKA_AD, DatabaseGuide(MyApp.instance).getResponse(CustomUtility.CustomAdID))
    }

    @Test
    fun interceptorsKeepMethodAndBody() {
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).addInterceptor(HeaderForwardInterceptor()).build()
        // Both interceptors are in the chain; the server must see the same PUT and body the caller
        // sent.
        client.newCall(Request.Builder().url(base + "x").put("text".toRequestBody()).build()).execute().close()
        // MyApp's own VersionJob may reach this server too
        val request = generateSequence { server.takeRequest() }.first { it.path == "/x" }
        assertEquals("PUT", request.method)
        assertEquals("text", request.body.readUtf8())
    }
}
