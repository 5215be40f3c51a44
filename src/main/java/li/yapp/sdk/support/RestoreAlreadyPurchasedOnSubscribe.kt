/*
 * Fails the purchase Single as soon as it is subscribed, using the localized restore error
 * message, not the purchase one, found through the parent step's client activity.
 */
package li.yapp.sdk.support

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import li.yapp.sdk.R

class RestoreAlreadyPurchasedOnSubscribe internal constructor(private val parent: RestoreAlreadyPurchasedStep) : SingleOnSubscribe<YLBillingClient.YLPurchaseResult> {

    @Throws(java.lang.Exception::class)
    override fun subscribe(emitter: SingleEmitter<YLBillingClient.YLPurchaseResult>) {
        val s = parent.parent.client.activity.getString(R.string.in_app_billing_restore_error_message)
        emitter.onError(YLBillingClient.YLBillingClientException(s))
    }
}
