/*
 * Maps the connection result to the next Single of the already-purchased lookup: the client's
 * purchase query when connected, otherwise a Single failing with a localized error.
 */
package li.yapp.sdk.support

import android.util.Log

import com.android.billingclient.api.Purchase

import io.reactivex.Single
import io.reactivex.functions.Function

import li.yapp.sdk.BuildConfig

/**
 * client is internal so QueryAlReadyPurchasedOnSubscribe can read its activity.
 */
class QueryAlReadyPurchasedFunction internal constructor(internal val client: YLBillingClient) : Function<Boolean, Single<Map<String, Purchase.PurchasesResult>>> {

    @Throws(java.lang.Exception::class)
    override fun apply(serviceConnected: Boolean): Single<Map<String, Purchase.PurchasesResult>> {
        if (BuildConfig.DEBUG) Log.d(YLBillingClient.TAG, "[queryAlReadyPurchased][startConnection][onSuccess] serviceConnected=$serviceConnected")
        return if (serviceConnected) {
            client.queryPurchases()
        } else {
            Single.create(QueryAlReadyPurchasedOnSubscribe(this))
        }
    }
}
