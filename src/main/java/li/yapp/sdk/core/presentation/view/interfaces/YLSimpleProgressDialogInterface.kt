/*
 * Progress-dialog implementation that shows no dialog at all. Show and hide do nothing, and
 * request calls go straight to the injected RequestCacheObservable.
 */
package li.yapp.sdk.core.presentation.view.interfaces

import io.reactivex.Observable

import li.yapp.sdk.core.rx.request.RequestCacheObservable

import okhttp3.Request
import okhttp3.Response

class YLSimpleProgressDialogInterface(private val requestCacheObservable: RequestCacheObservable) : YLProgressDialogInterface {

    /**
     * Does nothing, so callers get no visible progress indicator.
     */
    override fun showProgressDialog() {

    }

    override fun hideProgressDialog() {

    }

    /**
     * Returns whatever the cache observable builds from the builder, with no dialog shown around
     * the request.
     */
    override fun callRequestCache(requestBuilder: Request.Builder): Observable<Response> = requestCacheObservable.create(requestBuilder)

    companion object {
        // @JvmStatic lets Java callers write YLSimpleProgressDialogInterface.createInstance(...)
        // directly.
        @JvmStatic
        fun createInstance(requestCacheObservable: RequestCacheObservable): YLSimpleProgressDialogInterface = YLSimpleProgressDialogInterface(requestCacheObservable)
    }
}
