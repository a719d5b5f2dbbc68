// Stand-in for the short name of retrofit2.Response (Retrofit 2.9): a() is isSuccessful, b the body.
package s

class a0<T>(private val raw: retrofit2.Response<T>) {
    @JvmField val b: T? = raw.body()

    fun a() = raw.isSuccessful
}
