/*
 * Reads the custom ads stored in DatabaseGuide and hands the first one to an AdsCallback.
 */
package com.tallera.shenanni.common

import android.content.Context
import app.core.kit.callback.AdsCallback
import com.google.gson.Gson
import com.tallera.shenanni.database.DatabaseGuide
import com.tallera.shenanni.modelApp.Category

class AdsInit {

    /**
     * The custom ads that CustomAdJob stored; empty when none are stored.
     */
    fun mAdsList(context: Context): ArrayList<Category> {
        val response = DatabaseGuide(context).getResponse(CustomUtility.CustomAdID) ?: return ArrayList()
        // The stored text must be a JSON array of Category objects; Gson fills each field whose
        // name matches, such as app_name.
        return Gson().fromJson(response, Array<Category>::class.java).toCollection(ArrayList())
    }

    /**
     * Picks the first ad of list: its banner and icon URLs at position 0, or onFailed when there is none.
     */
    fun AdsRequest(context: Context, list: ArrayList<Category>, callback: AdsCallback) {
        // An empty list goes to onFailed, and so does a missing row, which yields an empty list;
        // ExitAdsCallback then finishes the screen.
        if (list.isEmpty()) {
            callback.onFailed()
        } else {
            callback.onLoaded(arrayListOf(CustomUtility.SS_Primary + list[0].app_banner, CustomUtility.SS_Primary + list[0].app_image), 0)
        }
    }
}
