/*
 * Creates a new Retrofit service on every call, all sharing one lazily made OkHttpClient. The base
 * URL is read from the context each time.
 */
package li.yapp.sdk.model.api

import android.content.Context
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLGsonUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds the older [YLService] on the API host that the settings name.
 */
object YLRetrofitModule {

    private val okHttpClient: OkHttpClient by lazy { OkHttpClient() }

    /**
     * Scalars is added before Gson, so String and primitive bodies stay raw text and every other
     * type goes to Gson.
     */
    @JvmStatic
    fun provideYLService(context: Context): YLService =
        Retrofit.Builder()
            .baseUrl(YLAPIUtil.endpoint(context).baseUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(YLGsonUtil.gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
            .create(YLService::class.java)
}
