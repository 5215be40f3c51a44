package li.yapp.sdk.core.data.api

import com.google.gson.Gson
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitBuilder @Inject constructor(
    private val gson: Gson,
    private val okHttpClient: OkHttpClient,
) {
    fun build(
        followRedirects: Boolean = true
    ): Retrofit {
        // Retrofit tries converter factories in the order added, so the first factory is asked
        // before Gson.
        val headerAsArray = Retrofit.Builder()
            .baseUrl("https://host.example")
            .addConverterFactory(fg.b_2(2))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(fg.i_2(1))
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
