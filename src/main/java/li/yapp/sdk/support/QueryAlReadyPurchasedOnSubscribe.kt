/*
 * Fails the purchase-map Single on subscription with a billing client exception carrying the
 * localized purchase error text; QueryAlReadyPurchasedFunction returns it when the service did not
 * connect.
 */
package li.yapp.sdk.support

import com.android.billingclient.api.Purchase

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import li.yapp.sdk.R

class QueryAlReadyPurchasedOnSubscribe internal constructor(private val parent: QueryAlReadyPurchasedFunction) : SingleOnSubscribe<Map<String, Purchase.PurchasesResult>> {

    @Throws(java.lang.Exception::class)
    override fun subscribe(emitter: SingleEmitter<Map<String, Purchase.PurchasesResult>>) {
        val message = parent.client.activity.getString(R.string.in_app_billing_purchase_error_message)
        emitter.onError(YLBillingClient.YLBillingClientException(message))
    }
}
