package li.yapp.sdk.core.rx.request

import android.util.Log
import io.reactivex.Observable
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Runs requests on the shared OkHttpClient. When the network cannot be reached, the answer is taken
 * from OkHttp's cache if it holds one; otherwise the network error is passed on.
 */
open class RequestCacheObservable(private val okHttpClient: OkHttpClient) {

    fun create(requestBuilder: Request.Builder): Observable<Response> = Observable.fromCallable {
        val request = requestBuilder.build()
        try {
            okHttpClient.newCall(request).execute()
        } catch (networkError: IOException) {
            if (LOG) Log.d("RequestCacheDirector", "network failed, trying the cache: ${request.url}")
            val cached = okHttpClient.newCall(
                request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
            ).execute()
            if (!cached.isSuccessful) {
                cached.close()
                throw networkError
            }
            cached
        }
    }

    companion object {
        @JvmField
        var LOG = false
    }
}
