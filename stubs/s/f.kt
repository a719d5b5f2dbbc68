// Stand-in for the short name of retrofit2.Callback (Retrofit 2.9): Retrofit's calls are handed on
// to a (response) and b (failure).
package s

import retrofit2.Callback
import retrofit2.Response

interface f<T> : Callback<T> {
    fun a(call: d_2<T>, response: a0<T>)
    fun b(call: d_2<T>, t: Throwable)

    override fun onResponse(call: d_2<T>, response: Response<T>) = a(call, a0(response))
    override fun onFailure(call: d_2<T>, t: Throwable) = b(call, t)
}
