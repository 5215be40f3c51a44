/*
 * Builds the app's OkHttpClient, marked singleton, with a disk cache and one application
 * interceptor. For the placeholder host, the interceptor looks up the endpoint and the default
 * manager on each request, rewrites the URL and attaches the id and activation headers. Requests
 * to any other host pass through unchanged.
 */
package li.yapp.sdk.di.network

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Singleton
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.model.YLAdIDManager
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The app's one HTTP client. Requests written against the placeholder API host go to the host
 * the app is set to ([YLAPIUtil.endpoint]); every request to the API carries the device ids and
 * the activation code.
 */
@Module
@InstallIn(SingletonComponent::class)
class OkHttpClientModule {

    companion object {
        /** The host Retrofit's base URL names; it stands for the API host of the running app. */
        const val PLACEHOLDER_HOST = "host.example"
        private const val CACHE_DIRECTORY = "http_cache"
        /**
         * 50 × 1024 × 1024 = 52,428,800 bytes; the L keeps the product a Long for Cache.
         */
        private const val CACHE_SIZE = 50L * 1024 * 1024
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(
        context: Context,
        adIdManager: YLAdIDManager,
        activationManager: ActivationManager,
    ): OkHttpClient {
        // The interceptor keeps only the application context, which lives as long as the process.
        val appContext = context.applicationContext
        return OkHttpClient.Builder()
            .cache(Cache(File(appContext.cacheDir, CACHE_DIRECTORY), CACHE_SIZE))
            .addInterceptor(Interceptor { chain ->
                var request = chain.request()
                if (request.url.host == PLACEHOLDER_HOST) {
                    // Looked up per request, so a changed endpoint applies on the next call
                    // without building a new client.
                    val endpoint = YLAPIUtil.endpoint(appContext)
                    // Path and query survive the rewrite. With scheme http, host H and port 8080,
                    // a call for /a?b=1 goes to H on 8080 over http; a missing scheme gives https,
                    // and a port of -1 is not applied.
                    val url = request.url.newBuilder()
                        .scheme(endpoint.scheme ?: "https")
                        .host(endpoint.host ?: PLACEHOLDER_HOST)
                        .apply { if (endpoint.port != -1) port(endpoint.port) }
                        .build()
                    val defaultManager = YLDefaultManager.getInstance(appContext)
                    val builder = request.newBuilder()
                        .url(url)
                        .header("X-UDID", defaultManager.udid)
                        .header("X-UDID-VERSION", "3")
                    // Optional headers go out only when non-empty; header() replaces any value of
                    // the same name already set.
                    defaultManager.oldUDID?.takeIf { it.isNotEmpty() }?.let {
                        builder.header("X-UDID-OLD", it)
                    }
                    defaultManager.getADID(defaultManager.sku).takeIf { it.isNotEmpty() }?.let {
                        builder.header("X-ADID", it)
                    }
                    adIdManager.getAndRefreshIfNone(appContext).takeIf { it.isNotEmpty() }?.let {
                        builder.header("X-IDFA", it)
                    }
                    activationManager.activationCode?.takeIf { it.isNotEmpty() }?.let {
                        builder.header("X-Activation-Code", it)
                    }
                    request = builder.build()
                }
                // Reached on both paths, so requests to other hosts proceed exactly as given.
                chain.proceed(request)
            })
            .build()
    }
}
