// Stand-in for the short name of okhttp3.Request: hands on to OkHttp 4.12.
package q

import okhttp3.Request
import okhttp3.RequestBody

class f0(@JvmField val raw: Request) {
    @JvmField val c_3: String = raw.method
    @JvmField val e_2: RequestBody? = raw.body

    constructor(url: z, method: String, headers: y, body: RequestBody?, tags: Map<Class<*>, Any>) : this(
        Request.Builder().url(url.raw).headers(headers.raw).method(method, body).apply {
            @Suppress("UNCHECKED_CAST")
            tags.forEach { (type, tag) -> tag(type as Class<Any>, tag) }
        }.build()
    )

    /** Request.Builder: c(method, body) sets both, a() builds. */
    class a(request: f0) {
        private val raw = request.raw.newBuilder()

        fun c(method: String, body: RequestBody?) = apply { raw.method(method, body) }

        fun a() = f0(raw.build())
    }
}
