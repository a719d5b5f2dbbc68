// Stand-in for the short name of a logging interceptor (not served): built from a(), it logs
// request and response through android.util.Log at priority d_4 under tags e and f when c is set,
// and always passes the request on.
package d.g.a

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

class d_2(private val builder: a, @Suppress("UNUSED_PARAMETER") marker: Any?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (builder.c) Log.println(builder.d_4, builder.e, "${request.method} ${request.url}")
        val response = chain.proceed(request)
        if (builder.c) Log.println(builder.d_4, builder.f, "${response.code} ${response.request.url}")
        return response
    }

    class a {
        @JvmField var c = false
        @JvmField var d_4 = Log.INFO
        @JvmField var e = ""
        @JvmField var f = ""
    }
}
