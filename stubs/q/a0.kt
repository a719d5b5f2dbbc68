// Stand-in for the short name of okhttp3.Interceptor; q.d0 hands each one on to OkHttp 4.12.
package q

interface a0 {
    fun a(chain: a): j0

    /** The chain an interceptor is given: f is its request, b(request) proceeds with another. */
    interface a {
        val f: f0
        fun b(request: f0): j0
    }
}
