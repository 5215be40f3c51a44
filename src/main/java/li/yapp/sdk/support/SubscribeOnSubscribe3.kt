/*
 * Ends the purchase Single with an error once subscribed; the message is the localized purchase
 * error text taken from the parent step's client activity.
 */
package li.yapp.sdk.support

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import li.yapp.sdk.R

class SubscribeOnSubscribe3 internal constructor(private val parent: SubscribeStep3) : SingleOnSubscribe<YLBillingClient.YLPurchaseResult> {

    @Throws(java.lang.Exception::class)
    override fun subscribe(emitter: SingleEmitter<YLBillingClient.YLPurchaseResult>) {
        val s = parent.parent.client.activity.getString(R.string.in_app_billing_purchase_error_message)
        emitter.onError(YLBillingClient.YLBillingClientException(s))
    }
}
