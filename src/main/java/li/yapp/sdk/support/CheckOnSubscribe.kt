/*
 * Fails a Single of Any on subscribe, using the localized check error message, not the purchase
 * one, read from the parent step's client activity.
 */
package li.yapp.sdk.support

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import li.yapp.sdk.R

class CheckOnSubscribe internal constructor(private val parent: CheckStep) : SingleOnSubscribe<Any> {

    @Throws(java.lang.Exception::class)
    override fun subscribe(emitter: SingleEmitter<Any>) {
        val message = parent.parent.client.activity.getString(R.string.in_app_billing_check_error_message)
        emitter.onError(YLBillingClient.YLBillingClientException(message))
    }
}
