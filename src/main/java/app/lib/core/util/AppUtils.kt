/*
 * Static helpers shared by the screens and jobs: ad settings from the Realm ad_master record,
 * links, connectivity, the config request and record storage. Ad decisions stay NO_DATA_FOUND
 * until a config answer has been stored as records, and saveRecord keeps one record per type.
 */
package app.lib.core.util

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import app.api.ConfigApi
import app.api.HeaderInterceptor
import app.jobs.ConfigCallback
import app.jobs.ConfigListener
import app.lib.core.common.base.AppConfig
import io.realm.Realm
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AppUtils {

    /**
     * One config value, kept in the realm under its type (3 is ad_master).
     */
    class Record(val value: String, val type: Int)

    /**
     * The ad config for key from ad_master: {"<key>": {"type": ..., "id": ..., "count": n}}.
     * Gives [type, id] when force is set or index has reached count (1 when absent), and
     * ["NO_DATA_FOUND", null] otherwise or when there is no such entry.
     */
    fun getAdConfig(key: String, index: Int, force: Boolean): Array<String?> {
        /**
         * Opened per call and closed in finally, on the early returns as well.
         */
        val realm = Realm.getDefaultInstance()
        try {
            val adMaster = realm.find(3) as Record? ?: return arrayOf("NO_DATA_FOUND", null)
            val entry = JSONObject(adMaster.value).optJSONObject(key) ?: return arrayOf("NO_DATA_FOUND", null)
            // Example: with count 2, index 1 gives NO_DATA_FOUND, while index 2, or force at any
            // index, gives the entry.
            if (force || index >= entry.optInt("count", 1)) {
                // A missing or non-string id becomes null, so {"type": "DEFAULT"} gives [DEFAULT,
                // null].
                return arrayOf(entry.getString("type"), entry.opt("id") as? String)
            }
            return arrayOf("NO_DATA_FOUND", null)
        } finally {
            realm.close()
        }
    }

    fun openLink(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // False both when no network is active and when the active one is not connected.
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun loadConfig(listener: ConfigListener) {
        val client = OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).build()
        // A new client and Retrofit are built per call; enqueue returns at once and ConfigCallback
        // gets the answer later, so callers wait for onConfigLoaded.
        Retrofit.Builder()
            // fetchConfig gives the whole URL; the base is its server
            .baseUrl(AppConfig.configUrl.toHttpUrl().resolve("/")!!)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ConfigApi::class.java)
            .fetchConfig(AppConfig.configUrl)
            .enqueue(ConfigCallback(listener))
    }

    fun createRecord(value: String, type: Int) = Record(value, type)

    // One record per type: a newer one replaces it.
    fun saveRecord(realm: Realm, record: Record) {
        realm.insertOrUpdate(record.type, record)
    }
}
