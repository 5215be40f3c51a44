/*
 * Logs a connection failure of the purchase flow with its message and stack trace, then ends the
 * waiting purchase Single with the same error.
 */
package li.yapp.sdk.support

import android.util.Log

import io.reactivex.SingleEmitter
import io.reactivex.functions.Consumer

class QueryPurchaseErrorConsumer internal constructor(private val emitter: SingleEmitter<YLBillingClient.YLPurchaseResult>) : Consumer<Throwable> {

    @Throws(java.lang.Exception::class)
    override fun accept(error: Throwable) {
        Log.e(YLBillingClient.TAG, "[queryPurchase][startConnection][onError] error.message=" + error.message, error)
        emitter.onError(error)
    }
}
