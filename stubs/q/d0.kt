// Stand-in for the short name of okhttp3.OkHttpClient as CustomAdJob builds it, from a builder
// through the constructor that OkHttp 4.12 keeps internal; e is the dispatcher's part that
// CustomAdJob uses.
package q

import okhttp3.OkHttpClient

class d0(builder: OkHttpClient.Builder) {
    @JvmField val raw: OkHttpClient = builder.build()
    @JvmField val e = Dispatcher()

    /** Keeps the calls that run synchronously: a(calls, call) ends one. */
    class Dispatcher {
        @JvmField val d = ArrayDeque<q.o0.g.e>()

        fun a(calls: ArrayDeque<q.o0.g.e>, call: q.o0.g.e) {
            // A call that is not in the deque passes silently here, while OkHttp throws.
            synchronized(this) { calls.remove(call) }
        }
    }
}
