package app.api

import q.a0
import q.f0
import q.j0
import java.io.IOException

class HeaderInterceptor : a0 {
    @Throws(IOException::class)
    override fun a(chain: a0.a): j0 {
        // This cast assumes the chain is q.o0.h.g; any other chain type throws ClassCastException.
        val realChain = chain as q.o0.h.g
        val originalRequest = realChain.f
        // Rebuild the request with its own method and body
        val requestBuilder = f0.a(originalRequest)
        requestBuilder.c(originalRequest.c_3, originalRequest.e_2)
        return realChain.b(requestBuilder.a())
    }
}
