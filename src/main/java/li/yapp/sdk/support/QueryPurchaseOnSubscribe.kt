/*
 * Runs one purchase and reports its outcome as a Single. Subscribing installs an updates listener
 * that turns the next purchase update into success, then starts the connection on the io scheduler
 * and observes it on the main thread. When connected it launches the billing flow for the given
 * sku and type; otherwise it sends an error update itself, so both paths finish through that
 * listener.
 */
package li.yapp.sdk.support

import android.util.Log

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import li.yapp.sdk.BuildConfig

class QueryPurchaseOnSubscribe internal constructor(private val billingClient: YLBillingClient, private val skuList: List<YLBillingClient.YLPurchaseResult>?, private val sku: String?, private val skuType: String?) : SingleOnSubscribe<YLBillingClient.YLPurchaseResult> {

    @Throws(java.lang.Exception::class)
    override fun subscribe(emitter: SingleEmitter<YLBillingClient.YLPurchaseResult>) {
        try {
            // Must be set before the connection starts so an update from the billing flow reaches
            // this emitter.
            billingClient.updatesListener = object : YLBillingClient.YLBillingUpdatesListener {
                override fun onPurchaseUpdated(result: YLBillingClient.YLBillingClientResultType, purchases: List<Purchase>?) {
                    // skuList is passed through unchanged into the result.
                    emitter.onSuccess(YLBillingClient.YLPurchaseResult(result, purchases, skuList))
                }
            }
            billingClient
                    .startConnection()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Boolean> { serviceConnected ->
                        if (BuildConfig.DEBUG) Log.d(YLBillingClient.TAG, "[queryPurchase][startConnection][onSuccess] serviceConnected=$serviceConnected")
                        if (serviceConnected) {
                            billingClient.client.launchBillingFlow(billingClient.activity, BillingFlowParams.newBuilder().setType(skuType).setSku(sku).build())
                        } else {
                            // Calls the listener installed above with ERROR and an empty list.
                            billingClient.updatesListener?.onPurchaseUpdated(YLBillingClient.YLBillingClientResultType.ERROR, emptyList())
                        }
                    }, QueryPurchaseErrorConsumer(emitter))
        } catch (e: Throwable) {
            // Only failures thrown synchronously while setting up land here; later connection
            // errors go to QueryPurchaseErrorConsumer.
            emitter.onError(e)
        }
    }
}
