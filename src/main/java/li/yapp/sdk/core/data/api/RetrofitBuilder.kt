/*
 * Builds a Retrofit instance on the injected Gson and OkHttp client, and can build a variant whose
 * client does not follow redirects.
 */
package li.yapp.sdk.core.data.api

import com.google.gson.Gson
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitBuilder @Inject constructor(
    private val gson: Gson,
    private val okHttpClient: OkHttpClient,
) {
    /**
     * With followRedirects false, newBuilder derives a client from the injected one but disables
     * both plain and HTTPS redirects, so callers see the redirect response itself.
     */
    fun build(
        followRedirects: Boolean = true
    ): Retrofit {
        val headerAsArray = Retrofit.Builder()
            .baseUrl("https://host.example")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(
                if (followRedirects.not())
                    okHttpClient.newBuilder()
                        .followRedirects(false)
                        .followSslRedirects(false)
                        .build()
                else okHttpClient
            )
            .build()
        return headerAsArray
    }
}
