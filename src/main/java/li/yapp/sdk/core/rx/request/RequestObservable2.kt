/*
 * Holds a cached JSON model and the callbacks for one request. bind() must run before call(),
 * because call() throws IllegalStateException without it. call() first hands any cache to onNext,
 * flagged as cache with no update, and then returns a RequestObservable whose loader serializes
 * the same cache back to JSON with Gson.
 */
package li.yapp.sdk.core.rx.request

import android.util.Log

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import java.io.IOException

import li.yapp.sdk.model.gson.YLCommonJSON
import li.yapp.sdk.model.gson.YLGsonBuilder

class RequestObservable2<T : YLCommonJSON>(private val klass: Class<T>) {

    fun bind(_url: String, _onNext: Consumer<StateCacheResponse<T>>, _onError: Consumer<Throwable>) {
        this.url = _url
        this.onNext = _onNext
        this.onError = _onError
    }

    fun call() : RequestObservable<T> {

        // Only url and onError are required; a missing onNext just means the cached response is
        // not delivered.
        val url = url ?: throw IllegalStateException("Please call bind() first.")
        val onError = onError ?: throw IllegalStateException("Please call bind() first.")

        // The bound reference reads the cache field only when invoked, so later changes to cache
        // are seen by the loader.
        val loader = this::loader
        cache?.let { cache ->
            try {
                val response = StateCacheResponse(json = cache, isCache = true, hasUpdate = false)
                onNext?.accept(response)
            } catch (ignore: Exception) {
            }
        }
        return RequestObservable(url, klass, loader, onError)
    }

    private var url : String? = null
    private var onNext : Consumer<StateCacheResponse<T>>? = null
    private var onError : Consumer<Throwable>? = null
    var cache : T? = null

    private fun loader() : Observable<String> {
        if (RequestCacheObservable.LOG) Log.d("RequestCacheDirector", "JSONCache:" + " loadCache")
        // With no cache, the loader emits an IOException error instead of a JSON string.
        val cache = cache ?: return Observable.error(IOException())
        val json = YLGsonBuilder.create().toJson(cache, klass)
        return Observable.just(json)
    }
}
