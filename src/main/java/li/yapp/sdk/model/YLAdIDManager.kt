/*
 * Looks up the Android advertising ID through Google Play services and keeps it cached. On its
 * first call, getAndRefreshIfNone runs refresh. refresh builds an RxJava chain directly from
 * operator classes, moves the lookup onto the io scheduler and blocks the caller until the first
 * result, wrapped as AdIdSuccess or AdIdEmpty and kept in info. A successful result is copied into
 * cacheInfo, which getFromCache reads. Every public method is synchronized on the instance, so
 * concurrent callers wait for the lookup. clear drops only cacheInfo, and the next
 * getAndRefreshIfNone refills it from the stored info without a new lookup.
 */
package li.yapp.sdk.model

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import io.reactivex.Observable
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.observable.ObservableJust
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableObserveOn
import io.reactivex.schedulers.Schedulers
import java.io.IOException

@Instrumented
class YLAdIDManager {

    private val TAG = YLAdIDManager::class.java.simpleName

    private var cacheInfo: AdvertisingIdClient.Info? = null
    private var info: AdIdResult? = null

    @Synchronized
    private fun refresh(context: Context) {
        // These checks run before the operators are constructed directly. They throw for a null
        // value or a non-positive buffer size.
        ObjectHelper.requireNonNull(context, "item is null")
        val source = ObservableJust(context)
        val scheduler = Schedulers.io()
        val bufferSize = Observable.bufferSize()
        ObjectHelper.requireNonNull(scheduler, "scheduler is null")
        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        val observed = ObservableObserveOn(source, scheduler, false, bufferSize)
        // 広告IDの取得結果を一件目だけ待って受け取る
        info = ObservableMap(observed, { context: Context ->
            val adIdInfo: AdvertisingIdClient.Info? = try {
                AdvertisingIdClient.getAdvertisingIdInfo(context)
            } catch (e: IOException) {
                LogInstrumentation.e(TAG, "[refresh] e.message=${e.message}", e)
                NewRelic.recordHandledException(
                    e, mapOf("errorNo" to "202311-278"))
                null
            } catch (e: GooglePlayServicesNotAvailableException) {
                LogInstrumentation.e(TAG, "[refresh] e.message=${e.message}", e)
                NewRelic.recordHandledException(
                    e, mapOf("errorNo" to "202311-279"))
                null
            }
            // Both caught exception types yield null and therefore AdIdEmpty. Any other exception
            // escapes through blockingFirst to the caller.
            if (adIdInfo == null) AdIdEmpty else AdIdSuccess(adIdInfo)
        }).blockingFirst() as AdIdResult
    }

    @Synchronized
    fun clear() {
        cacheInfo = null
    }

    @Synchronized
    fun getAndRefreshIfNone(context: Context): String {

        // The lookup runs only while info is null. A stored AdIdEmpty is non-null, so a failed
        // lookup is not retried.
        if (info == null) {
            refresh(context)
        }

        // result が成功だった時のみ
        if (info?.isSuccess() == true) {
            // cacheInfoに保存
            cacheInfo = info?.value() as AdvertisingIdClient.Info?
        }

        return getFromCache()
    }

    @Synchronized
    fun getFromCache(): String {
        // Returns an empty string when nothing is cached or when limited ad tracking is on. For
        // example, an Info with isLimitAdTrackingEnabled true yields an empty string even though
        // its id is present.
        return cacheInfo?.let { if (it.isLimitAdTrackingEnabled) null else it.id }.orEmpty()
    }


}
