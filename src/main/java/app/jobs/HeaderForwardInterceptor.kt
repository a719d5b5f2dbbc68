/*
 * Same pass-through as HeaderInterceptor: each request is rebuilt with its own method and body and
 * sent on. CustomAdJob adds it to its client.
 */
package app.jobs

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class HeaderForwardInterceptor : Interceptor {
    @Throws(IOException::class, NullPointerException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // Rebuild the request with its own method and body
        val requestBuilder = originalRequest.newBuilder()
        requestBuilder.method(originalRequest.method, originalRequest.body)
        return chain.proceed(requestBuilder.build())
    }
}
