package li.yapp.sdk.rx.request

import android.content.Context
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import li.yapp.sdk.core.rx.request.StateCacheResponse
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.util.YLNetworkUtil
import java.io.IOException

/**
 * The older screens' request of a JSON feed with its state: [bind] the address and the consumers,
 * then [call] and [request]. The copy held from the last answer is handed on first (isCache, no
 * update), then the network's answer, with hasUpdate when it differs from that copy (always on the
 * first load). Failures go to the error consumer.
 */
class RequestObservable2<T>(private val klass: Class<T>) {

    private var url: String? = null
    private var onNext: Consumer<StateCacheResponse<T>>? = null
    private var onError: Consumer<Throwable>? = null
    private var cacheBody: String? = null

    /** The last answer, or null. */
    var cache: T? = null
        private set

    fun bind(url: String, onNext: Consumer<StateCacheResponse<T>>, onError: Consumer<Throwable>) {
        this.url = url
        this.onNext = onNext
        this.onError = onError
    }

    fun call(): RequestObservable2<T> {
        if (url == null) throw IllegalStateException("Please call bind() first.")
        return this
    }

    fun request(context: Context): Disposable {
        val url = url ?: throw IllegalStateException("Please call bind() first.")
        val onNext = onNext ?: throw IllegalStateException("Please call bind() first.")
        val onError = onError ?: throw IllegalStateException("Please call bind() first.")
        cache?.let { onNext.accept(StateCacheResponse(it, isCache = true, hasUpdate = false)) }
        val client = YLNetworkUtil.noCacheClient(context)
        return Observable.fromCallable {
            client.newCall(YLNetworkUtil.requestOnlyBuilder(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
                val body = response.body?.string() ?: throw IOException("No body for $url")
                body to YLGsonUtil.gson().fromJson(body, klass)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (body, json) ->
                val hasUpdate = body != cacheBody
                cacheBody = body
                cache = json
                onNext.accept(StateCacheResponse(json, isCache = false, hasUpdate = hasUpdate))
            }, { error -> onError.accept(error) })
    }
}
