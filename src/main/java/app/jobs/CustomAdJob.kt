/*
 * Fetches the text at CustomUtility.CUSTOMAD_URL with a GET and, when a body is present, stores it
 * through DatabaseGuide under CustomUtility.CustomAdID. onRun puts two interceptors, one of them
 * HeaderForwardInterceptor, on an OkHttpClient.Builder, rewrites ws and wss schemes, builds the
 * request and runs it on the job's own thread. The job is constructed the same way as VersionJob,
 * and shouldReRunOnThrowable returns null.
 */
package app.jobs

import android.util.Log
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.RetryConstraint
import com.tallera.shenanni.MyApp
import com.tallera.shenanni.common.CustomUtility
import com.tallera.shenanni.database.DatabaseGuide
import d.c.a.a.n_2
import d.g.a.d_2
import okhttp3.OkHttpClient
import okhttp3.Response
import org.json.JSONException
import q.d0
import q.f0
import q.y
import q.z
import java.io.IOException
import java.util.Collections

class CustomAdJob : Job(n_2(100).apply {
    if (a != 2) {
        a = 1
    }
    b = true
}) {
    override fun onAdded() {}

    @Throws(IOException::class)
    override fun onRun() {
        val loggingBuilder = d_2.a()
        loggingBuilder.c = false
        loggingBuilder.d_4 = 4
        loggingBuilder.d_4 = 1
        loggingBuilder.e = "Request"
        loggingBuilder.f = "Response"
        val loggingInterceptor = d_2(loggingBuilder, null)

        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.addInterceptor(loggingInterceptor)
        clientBuilder.addInterceptor(HeaderForwardInterceptor())
        val client = d0(clientBuilder)

        val tags = LinkedHashMap<Class<*>, Any>()
        val namesAndValues = ArrayList<String>(20)

        // WebSocket schemes are requested over plain HTTP(S)
        var customUrl: String = CustomUtility.CUSTOMAD_URL
        if (customUrl.startsWith("ws:", ignoreCase = true)) {
            customUrl = "http:" + customUrl.substring(3)
        } else if (customUrl.startsWith("wss:", ignoreCase = true)) {
            customUrl = "https:" + customUrl.substring(4)
        }

        val urlBuilder = z.a()
        urlBuilder.e(null, customUrl)
        val httpUrl = urlBuilder.b()
        val headers = y(namesAndValues.toTypedArray(), null)
        val immutableTags: Map<Class<*>, Any> = if (tags.isEmpty()) {
            emptyMap()
        } else {
            Collections.unmodifiableMap(LinkedHashMap(tags))
        }
        val req = f0(httpUrl, "GET", headers, null, immutableTags)

        // Run the call synchronously, registering it with the client's dispatcher
        val call = q.o0.g.e(client, req, false)
        // compareAndSet makes a second execute on the same call object throw IllegalStateException
        // instead of sending the request twice.
        if (!call.h_2.compareAndSet(false, true)) {
            throw IllegalStateException("Already Executed")
        }
        call.g_2.h()
        call.f()
        // The call is added to dispatcher.d under the dispatcher's lock before call.i() runs. The
        // finally block passes the list and the call to dispatcher.a even if call.i() throws.
        val result: Response = try {
            val dispatcher = call.t.e
            synchronized(dispatcher) {
                dispatcher.d.add(call)
            }
            call.i()
        } finally {
            val dispatcher = call.t.e
            dispatcher.a(dispatcher.d, call)
        }

        // use closes the response after the body is read, also when storing it throws.
        result.use { response ->
            val res = response.body?.string() ?: "null"
            try {
                if (res != "null") {
                    val guide = DatabaseGuide(MyApp.instance)

                    // checkexist is "true" if an entry for CustomAdID is already returned and
                    // "false" otherwise. It is stored along with the body.
                    val checkexist: String = if (guide.getResponse(CustomUtility.CustomAdID) == null)
                        "false"
                    else
                        "true"

                    guide.setResponse(CustomUtility.CustomAdID, res, checkexist)
                } else {
                    Log.e("response", res)
                }
            } catch (e: JSONException) {
                Log.e("JSONException", "JSONException", e)
            }
        }
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {}
    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint? {
        return null
    }
}
