// Stand-in for the short name of OkHttp's real call (okhttp3.internal.connection.RealCall), whose
// members CustomAdJob uses are private or internal in OkHttp 4.12: hands on to okhttp3.Call, whose
// execute() itself starts the call's timeout and event listener.
package q.o0.g

import okhttp3.Response
import q.d0
import q.f0
import java.util.concurrent.atomic.AtomicBoolean

class e(@JvmField val t: d0, private val request: f0, @Suppress("UNUSED_PARAMETER") forWebSocket: Boolean) {
    @JvmField val h_2 = AtomicBoolean()
    @JvmField val g_2 = Timeout()

    /** Call start: okhttp3's execute() reports it. */
    fun f() {}

    /** The response through the client's interceptors. */
    fun i(): Response = t.raw.newCall(request.raw).execute()

    /** The call timeout: okhttp3's execute() enters it. */
    class Timeout {
        fun h() {}
    }
}
