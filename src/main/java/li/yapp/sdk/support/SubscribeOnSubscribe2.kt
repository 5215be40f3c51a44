/*
 * Fails a Single of Any on subscribe with the localized purchase error message, read through the
 * parent step's client activity.
 */
package li.yapp.sdk.support

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import li.yapp.sdk.R

class SubscribeOnSubscribe2 internal constructor(private val parent: SubscribeStep2) : SingleOnSubscribe<Any> {

    @Throws(java.lang.Exception::class)
    override fun subscribe(emitter: SingleEmitter<Any>) {
        val s = parent.parent.client.activity.getString(R.string.in_app_billing_purchase_error_message)
        emitter.onError(YLBillingClient.YLBillingClientException(s))
    }
}
