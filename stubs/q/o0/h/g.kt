// Stand-in for the short name of OkHttp's real interceptor chain: hands on to okhttp3.Interceptor.Chain.
package q.o0.h

import okhttp3.Interceptor
import q.a0
import q.f0
import q.j0

class g(private val raw: Interceptor.Chain) : a0.a {
    override val f = f0(raw.request())

    override fun b(request: f0) = j0(raw.proceed(request.raw))
}
