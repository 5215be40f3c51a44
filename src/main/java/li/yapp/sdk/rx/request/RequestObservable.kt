package li.yapp.sdk.rx.request

import io.reactivex.functions.Consumer

/**
 * The older entry to [li.yapp.sdk.core.rx.request.RequestObservable].
 */
class RequestObservable<T>(url: String, klass: Class<T>, onNext: Consumer<T>, onError: Consumer<Throwable>) :
    li.yapp.sdk.core.rx.request.RequestObservable<T>(url, klass, onNext, onError)
