/*
 * Retrofit interface that fetches a JSON object from a URL passed in at call time.
 */
package app.api

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface ConfigApi {
  @GET
  fun fetchConfig(@Url url: String): Call<JsonObject>
}
