/*
 * Forwards each error it receives to the purchase Single's emitter, ending that Single with the
 * same Throwable.
 */
package li.yapp.sdk.support

import io.reactivex.SingleEmitter
import io.reactivex.functions.Consumer

class SubscribeErrorConsumer internal constructor(private val emitter: SingleEmitter<YLBillingClient.YLPurchaseResult>) : Consumer<Throwable> {

    @Throws(java.lang.Exception::class)
    override fun accept(error: Throwable) {
        emitter.onError(error)
    }
}
