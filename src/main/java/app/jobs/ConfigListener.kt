/*
 * Notified by ConfigCallback once a complete, successful config answer has been applied.
 */
package app.jobs

interface ConfigListener {
    fun onConfigLoaded()
}
