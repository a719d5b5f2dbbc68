/*
 * Turns a tap on one of the menu screen's views into state changes on talleraMenuActivity, then
 * hands control to its companion showFullScreenAd. Game codes write gameKey and set gameMode to
 * true. Menu codes write menuIndex and set gameMode to false. The ad step later calls
 * openNextScreen, which reads those fields, so every branch writes them before calling
 * showFullScreenAd.
 */
package com.tallera.shenanni.activities

import android.view.View

/**
 * Maps an action code to a menu tap. owner must be a talleraMenuActivity; any other type throws
 * ClassCastException on click, not at construction.
 */
class MenuClickListener(private val action: Int, private val owner: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Each tap casts owner again. The listener holds no state of its own beyond the fixed
        // action code.
        when (action) {
            // Codes 0, 1 and 2 pick game1, game2 and game3 and pass banner as false. Codes 13, 14
            // and 15 below repeat exactly the same three assignments.
            0 -> {
                (owner as talleraMenuActivity).apply {
                    gameKey = "game1"
                    gameMode = true
                    talleraMenuActivity.showFullScreenAd(this, false)
                }
            }
            1 -> {
                (owner as talleraMenuActivity).apply {
                    gameKey = "game2"
                    gameMode = true
                    talleraMenuActivity.showFullScreenAd(this, false)
                }
            }
            2 -> {
                (owner as talleraMenuActivity).apply {
                    gameKey = "game3"
                    gameMode = true
                    talleraMenuActivity.showFullScreenAd(this, false)
                }
            }
            // Codes 3, 4 and 5 pass banner as true. They map to game2, game1 and game3 in that
            // order, which is not the code order.
            3 -> {
                (owner as talleraMenuActivity).apply {
                    gameKey = "game2"
                    gameMode = true
                    talleraMenuActivity.showFullScreenAd(this, true)
                }
            }
            4 -> {
                (owner as talleraMenuActivity).apply {
                    gameKey = "game1"
                    gameMode = true
                    talleraMenuActivity.showFullScreenAd(this, true)
                }
            }
            5 -> {
                (owner as talleraMenuActivity).apply {
                    gameKey = "game3"
                    gameMode = true
                    talleraMenuActivity.showFullScreenAd(this, true)
                }
            }
            // Code 6 skips the ad step and leaves through the back dispatcher, so no field is
            // changed.
            6 -> (owner as talleraMenuActivity).onBackPressedDispatcher.onBackPressed()

            // Codes 7 to 12 set menuIndex to the code minus 6; for example, code 9 gives menuIndex
            // 3. gameKey keeps its last value, but openNextScreen ignores it while gameMode is
            // false.
            7 -> {
                (owner as talleraMenuActivity).apply {
                    menuIndex = 1
                    gameMode = false
                    talleraMenuActivity.showFullScreenAd(this, false)
                }
            }
            8 -> {
                (owner as talleraMenuActivity).apply {
                    menuIndex = 2
                    gameMode = false
                    talleraMenuActivity.showFullScreenAd(this, false)
                }
            }
            9 -> {
                (owner as talleraMenuActivity).apply {
                    menuIndex = 3
                    gameMode = false
                    talleraMenuActivity.showFullScreenAd(this, false)
                }
            }
            10 -> {
                (owner as talleraMenuActivity).apply {
                    menuIndex = 4
                    gameMode = false
                    talleraMenuActivity.showFullScreenAd(this, false)
                }
            }
            11 -> {
                (owner as talleraMenuActivity).apply {
                    menuIndex = 5
                    gameMode = false
                    talleraMenuActivity.showFullScreenAd(this, false)
                }
            }
            12 -> {
                (owner as talleraMenuActivity).apply {
                    menuIndex = 6
                    gameMode = false
                    talleraMenuActivity.showFullScreenAd(this, false)
                }
            }
            // Codes 13 to 15 are attached to menuGame, menuGame2 and menuGame3, while codes 0 to 2
            // go to menuGame4, menuGame5 and menuGame6.
            13 -> {
                (owner as talleraMenuActivity).apply {
                    gameKey = "game1"
                    gameMode = true
                    talleraMenuActivity.showFullScreenAd(this, false)
                }
            }
            14 -> {
                (owner as talleraMenuActivity).apply {
                    gameKey = "game2"
                    gameMode = true
                    talleraMenuActivity.showFullScreenAd(this, false)
                }
            }
            15 -> {
                (owner as talleraMenuActivity).apply {
                    gameKey = "game3"
                    gameMode = true
                    talleraMenuActivity.showFullScreenAd(this, false)
                }
            }

            else -> throw NullPointerException()
        }
    }
}
