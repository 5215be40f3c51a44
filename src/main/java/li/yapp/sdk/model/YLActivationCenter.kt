/*
 * Keeps a single shared instance that stores an activation code, requests the tabbar API URL
 * through the request cache, and parses each response into a YLTabbarJSON. The returned stream
 * also broadcasts a local "did finish activating" intent when it terminates. Nothing runs until a
 * caller subscribes to the returned Observable, and each subscription repeats the request.
 */
package li.yapp.sdk.model

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableDoOnEach
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.schedulers.Schedulers

import li.yapp.sdk.config.YLActivationCodeManager
import li.yapp.sdk.core.rx.Gsonizer
import li.yapp.sdk.core.rx.request.RequestCacheObservable
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

import okhttp3.Request
import okhttp3.Response

class YLActivationCenter(private val context: Context, private val requestCacheObservable: RequestCacheObservable) {

    companion object {
        private const val TAG = "YLActivationCenter"

        private var instance: YLActivationCenter? = null

        /**
         * The first call's context and requestCacheObservable are kept for the life of the
         * process. Later calls return that same instance and ignore their arguments. The second
         * null check inside the lock stops two racing callers from each building a center.
         */
        @JvmStatic
        fun defaultCenter(context: Context, requestCacheObservable: RequestCacheObservable): YLActivationCenter = instance ?: synchronized(this) {
            instance ?: YLActivationCenter(context, requestCacheObservable).also { instance = it }
        }
    }

    fun activateWithActivationCodeObservable(activationCode: String?): Observable<YLTabbarJSON> {
        // The code is written to the shared code manager before the URL is built and before anyone
        // subscribes, so it changes even if the stream is never subscribed.
        YLActivationCodeManager.getInstance(context).activationCode = activationCode

        val apiUrl = YLAPIUtil.getAbsoluteUrl(context, "api/tabbar")

        val responses = Observable.i(apiUrl)
                .j(Schedulers.c)
                .g{
                url ->
                    requestCacheObservable.create(Request.Builder().apply { h(url); d() })
                }

        // Sends the notification once the stream completes or fails
        val notifyFinished = Action { didFinishActivatingNotification() }

        // Parsing happens inside the map, so a malformed body reaches subscribers as an error
        // rather than as a thrown exception.
        return ObservableMap(responses, Function<Response, YLTabbarJSON> { Gsonizer(YLTabbarJSON::class.java).apply(it) })
                .j(AndroidSchedulers.a())
                .let { ObservableDoOnEach(it, Functions.c, Functions.a(notifyFinished), notifyFinished) }
    }

    /**
     * Receivers must register for this exact action string through the local broadcast manager to
     * learn that activation ended.
     */
    private fun didFinishActivatingNotification() {
        LocalBroadcastManager.a(context).c(Intent("YLActivationCenterDidFinishActivatingNotification"))
    }
}
