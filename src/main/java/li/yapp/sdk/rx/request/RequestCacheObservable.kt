/*
 * Adapts the inherited request observable for callers that still pass a context along with the
 * request builder.
 */
package li.yapp.sdk.rx.request

import android.content.Context
import io.reactivex.Observable
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * The older entry to [li.yapp.sdk.core.rx.request.RequestCacheObservable], which took a context.
 */
class RequestCacheObservable(okHttpClient: OkHttpClient) :
    li.yapp.sdk.core.rx.request.RequestCacheObservable(okHttpClient) {

    /**
     * The context is never read, so passing null is fine.
     */
    fun create(context: Context?, requestBuilder: Request.Builder): Observable<Response> = create(requestBuilder)
}
