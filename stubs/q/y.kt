// Stand-in for the short name of okhttp3.Headers, built through the constructor that OkHttp 4.12
// keeps private: hands on to Headers.headersOf.
package q

import okhttp3.Headers

class y(namesAndValues: Array<String>, @Suppress("UNUSED_PARAMETER") marker: Any?) {
    /**
     * headersOf checks the names and values; the private constructor doesn't.
     */
    @JvmField val raw = Headers.headersOf(*namesAndValues)
}
