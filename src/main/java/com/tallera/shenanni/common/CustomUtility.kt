/*
 * Custom ad settings shared across the app; CUSTOMAD_URL and SS_Primary stay empty until a config
 * answer sets them.
 */
package com.tallera.shenanni.common

object CustomUtility {
    var CUSTOMAD_URL = ""
    var DOMAIN = ""
    // Prefix of the custom ads' banner and icon paths.
    var SS_Primary = ""

    // DatabaseGuide rows
    const val CustomAdurl_ID = 1
    const val CustomAdID = 2

    // app_package of the custom ads that read "Play Now"
    const val GameZop = "gamezop"
    const val Qureka = "qureka"
}
