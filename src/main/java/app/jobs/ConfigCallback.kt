/*
 * Handles the config response. A successful body is parsed as JSON, its fields are copied into
 * AppConfig and CustomUtility statics, the domain and several values are stored through
 * DatabaseGuide and Realm records, and then the listener is told the config is loaded.
 * Unsuccessful responses and network failures only return or log, so in those cases the listener
 * is not called.
 */
package app.jobs

import android.util.Log
import app.lib.core.common.base.AppConfig
import app.lib.core.util.AppUtils
import com.google.gson.JsonObject
import com.tallera.shenanni.MyApp
import com.tallera.shenanni.common.CustomUtility
import com.tallera.shenanni.database.DatabaseGuide
import io.realm.Realm
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConfigCallback(
    @JvmField val listener: ConfigListener
) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // A non-2xx response returns here without opening Realm or notifying the listener.
        if (!response.isSuccessful) return

        // Realm is opened before parsing and closed in finally, whether parsing succeeds or
        // throws.
        val realm = Realm.getDefaultInstance()
        try {
            val jObjt = JSONObject(response.body().toString())
            Log.e("callApi", "----------------callApi----------$jObjt")

            val appValue = jObjt.getString("app")

            // Each getString throws JSONException when its key is missing. Fields assigned before
            // that point keep their new values, and the rest, the records and the listener call
            // are skipped.
            AppConfig.game1Url = jObjt.getString("game_url")

            AppConfig.game2Url = jObjt.getString("qureka")

            AppConfig.game3Url = jObjt.getString("atme")

            AppConfig.unityAppId = jObjt.getString("unity_appid")

            CustomUtility.CUSTOMAD_URL = jObjt.getString("custom_ads")

            CustomUtility.DOMAIN = jObjt.getString("domain")

            // live_tv is optional; without it, AppConfig.liveTvUrl keeps its previous value.
            if (jObjt.has("live_tv")) AppConfig.liveTvUrl = jObjt.getString("live_tv")

            val guide = DatabaseGuide(MyApp.instance)

            // check is "true" when getResponse already returns something for this id and "false"
            // otherwise, and it is passed to setResponse.
            val check = if (guide.getResponse(CustomUtility.CustomAdurl_ID) == null) "false" else "true"

            guide.setResponse(CustomUtility.CustomAdurl_ID, CustomUtility.DOMAIN, check)

            CustomUtility.SS_Primary = CustomUtility.DOMAIN

            val adMaster = jObjt.getString("ad_master")

            AppUtils.saveRecord(realm, AppUtils.createRecord(adMaster, 3))
            AppUtils.saveRecord(realm, AppUtils.createRecord(AppConfig.game1Url, 4))
            AppUtils.saveRecord(realm, AppUtils.createRecord(AppConfig.game2Url, 5))
            AppUtils.saveRecord(realm, AppUtils.createRecord(AppConfig.game3Url, 7))
            AppUtils.saveRecord(realm, AppUtils.createRecord(AppConfig.unityAppId, 6))

            // This is reached only when every field and record above is handled without a
            // JSONException.
            listener.onConfigLoaded()
        } catch (e: JSONException) {
            Log.e("JSONException", "JSONException", e)
        } finally {
            realm.close()
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        Log.e("onFailure", "error", t)
    }
}
