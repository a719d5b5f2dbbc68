/*
 * Outcome of a custom ad request: image URLs with a list position, or failure.
 */
package app.core.kit.callback

interface AdsCallback {
    fun onLoaded(url: ArrayList<String>?, pos: Int)
    fun onFailed()
}
