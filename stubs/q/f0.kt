// Stand-in for the short name of okhttp3.Request's five-part constructor, which OkHttp 4.12 keeps
// internal: hands on to Request.Builder.
package q

import okhttp3.Request
import okhttp3.RequestBody

class f0(url: z, method: String, headers: y, body: RequestBody?, tags: Map<Class<*>, Any>) {
    @JvmField val raw: Request = Request.Builder().url(url.raw).headers(headers.raw).method(method, body).apply {
        @Suppress("UNCHECKED_CAST")
        tags.forEach { (type, tag) -> tag(type as Class<Any>, tag) }
    }.build()
}
