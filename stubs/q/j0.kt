// Stand-in for the short name of okhttp3.Response: hands on to OkHttp 4.12.
package q

import okhttp3.Response
import okhttp3.ResponseBody
import java.io.Closeable

class j0(@JvmField val raw: Response) : Closeable {
    @JvmField val k: Body? = raw.body?.let(::Body)

    override fun close() = raw.close()

    /** The response body: l() reads it as text. */
    class Body(private val raw: ResponseBody) {
        fun l() = raw.string()
    }
}
