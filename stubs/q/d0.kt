// Stand-in for the short name of okhttp3.OkHttpClient: hands on to OkHttp 4.12, running each
// q.a0 interceptor in the real client's chain.
package q

import okhttp3.OkHttpClient

class d0(builder: a) {
    @JvmField val raw: OkHttpClient = builder.raw.build()
    @JvmField val e = Dispatcher()

    class a {
        internal val raw = OkHttpClient.Builder()

        fun a(interceptor: a0) = apply {
            raw.addInterceptor { chain -> interceptor.a(q.o0.h.g(chain)).raw }
        }
    }

    /** Keeps the calls that run synchronously: a(calls, call) ends one. */
    class Dispatcher {
        @JvmField val d = ArrayDeque<q.o0.g.e>()

        fun a(calls: ArrayDeque<q.o0.g.e>, call: q.o0.g.e) {
            synchronized(this) { calls.remove(call) }
        }
    }
}
