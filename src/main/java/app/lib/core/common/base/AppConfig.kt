/*
 * Process-wide mutable settings; the game, live TV and Unity values stay empty until
 * ConfigCallback applies a config answer.
 */
package app.lib.core.common.base

object AppConfig {
    var game1Url = ""
    var game2Url = ""
    var game3Url = ""
    var liveTvUrl = ""
    var unityAppId = ""

    // Ad step counter for the "Full_Screen" config; see AppUtils.getAdConfig.
    var adCount = 1

    // The config server; ConfigCallback reads its answer.
    var configUrl = "http://localhost:8765/config.json"
}
