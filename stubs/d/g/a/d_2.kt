// Stand-in for the short name of a logging interceptor (not served): built from a(), it logs
// request and response through android.util.Log at priority d_4 under tags e and f when c is set,
// and always passes the request on.
package d.g.a

import android.util.Log
import q.a0
import q.j0

class d_2(private val builder: a, @Suppress("UNUSED_PARAMETER") marker: Any?) : a0 {
    override fun a(chain: a0.a): j0 {
        val request = chain.f
        if (builder.c) Log.println(builder.d_4, builder.e, "${request.c_3} ${request.raw.url}")
        val response = chain.b(request)
        if (builder.c) Log.println(builder.d_4, builder.f, "${response.raw.code} ${response.raw.request.url}")
        return response
    }

    class a {
        @JvmField var c = false
        @JvmField var d_4 = Log.INFO
        @JvmField var e = ""
        @JvmField var f = ""
    }
}
