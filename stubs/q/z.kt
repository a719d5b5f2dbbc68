// Stand-in for the short name of okhttp3.HttpUrl and its builder, whose parse OkHttp 4.12 keeps
// internal: hands on to OkHttp 4.12.
package q

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class z(@JvmField val raw: HttpUrl) {
    /** HttpUrl.Builder: e(base, input) parses input against base, b() builds. */
    class a {
        private lateinit var raw: HttpUrl.Builder

        fun e(base: z?, input: String) = apply {
            raw = (base?.raw?.resolve(input) ?: input.toHttpUrl()).newBuilder()
        }

        fun b() = z(raw.build())
    }
}
