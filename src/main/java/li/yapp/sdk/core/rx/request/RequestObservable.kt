package li.yapp.sdk.core.rx.request

import android.content.Context
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import li.yapp.sdk.core.rx.Gsonizer
import li.yapp.sdk.core.util.YLGsonUtil
import okhttp3.Request

/**
 * Loads the JSON at [url] into [klass] off the main thread and hands it to [onNext] on the main
 * thread; errors go to [onError].
 *
 * The data comes from the network through a [RequestCacheObservable], or, when a loader is given,
 * from that loader as a JSON string (for example a cached copy).
 */
open class RequestObservable<T> private constructor(
    val url: String,
    private val klass: Class<T>,
    private val onNext: Consumer<T>?,
    private val loader: (() -> Observable<String>)?,
    private val onError: Consumer<Throwable>,
) {
    constructor(url: String, klass: Class<T>, onNext: Consumer<T>, onError: Consumer<Throwable>) :
        this(url, klass, onNext, null, onError)

    constructor(url: String, klass: Class<T>, loader: () -> Observable<String>, onError: Consumer<Throwable>) :
        this(url, klass, null, loader, onError)

    /** The last value loaded, or null. */
    var cache: T? = null
        private set

    fun request(context: Context?, requestCacheObservable: RequestCacheObservable?): Disposable {
        val source: Observable<T> = loader?.let { load ->
            load().map { YLGsonUtil.gson().fromJson(it, klass) }
        } ?: requestCacheObservable?.create(Request.Builder().url(url))?.map(Gsonizer(klass))
        ?: Observable.error(IllegalStateException("No request cache observable for $url"))
        return source
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ value ->
                cache = value
                onNext?.accept(value)
            }, { error -> onError.accept(error) })
    }
}
