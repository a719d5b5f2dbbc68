/*
 * Routes clicks on talleraActivity's back button and its two banners by the index given at
 * construction. Index 0 goes to the back dispatcher. Indexes 1 and 2 read the "id" extra, which
 * defaults to 1, and pick a game URL by its parity, with the two banners taking opposite URLs.
 */
package com.tallera.shenanni.activities

import android.view.View
import app.lib.core.common.base.AppConfig
import app.lib.core.util.AppUtils

/**
 * Click handler for talleraActivity. For indexes 0 to 2, target must be a talleraActivity or the
 * cast throws.
 */
class ActivityClickListener(
    val index: Int,
    val target: Any
) : View.OnClickListener{

    override fun onClick(view: View) {
        when (index) {
            0 -> (target as talleraActivity).onBackPressedDispatcher.onBackPressed()
            1 -> {
                val exIntent = (target as talleraActivity).intent.getIntExtra("id", 1)
                // Example: id 4 is even, so this banner opens game2Url while index 2 opens
                // game1Url. A missing extra gives 1, which reverses them. An empty URL makes the
                // click do nothing.
                if (exIntent % 2 == 0) {
                    if (AppConfig.game2Url.isNotEmpty()) {
                        AppUtils.openLink(target, AppConfig.game2Url)
                    }
                } else {
                    if (AppConfig.game1Url.isNotEmpty()) {
                        AppUtils.openLink(target, AppConfig.game1Url)
                    }
                }
            }
            2 -> {
                val exIntent = (target as talleraActivity).intent.getIntExtra("id", 1)
                if (exIntent % 2 == 0) {
                    if (AppConfig.game1Url.isNotEmpty()) {
                        AppUtils.openLink(target, AppConfig.game1Url)
                    }
                } else {
                    if (AppConfig.game2Url.isNotEmpty()) {
                        AppUtils.openLink(target, AppConfig.game2Url)
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
