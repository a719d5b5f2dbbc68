// Stand-in for the short name of okhttp3.Headers: hands on to OkHttp 4.12.
package q

import okhttp3.Headers

class y(namesAndValues: Array<String>, @Suppress("UNUSED_PARAMETER") marker: Any?) {
    @JvmField val raw = Headers.headersOf(*namesAndValues)
}
