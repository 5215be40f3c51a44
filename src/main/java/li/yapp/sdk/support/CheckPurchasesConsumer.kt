/*
 * Turns a map of purchase query results into a stream of product ids, then completes the
 * Observable once the whole map has been walked.
 */
package li.yapp.sdk.support

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

/**
 * 購入したアイテムの productId を通知する
 */
class CheckPurchasesConsumer internal constructor(private val emitter: ObservableEmitter<String>) : Consumer<Map<String, Purchase.PurchasesResult>> {

    @Throws(java.lang.Exception::class)
    override fun accept(purchasesResultMap: Map<String, Purchase.PurchasesResult>) {
        // Only entries with an OK response code contribute, and a null list, purchase or sku is
        // skipped; an OK entry holding two purchases emits two ids.
        purchasesResultMap.entries.map { purchasesResultEntry ->
            if (purchasesResultEntry.value.responseCode == BillingClient.BillingResponse.OK) {
                purchasesResultEntry.value.purchasesList?.mapNotNull { purchase ->
                    purchase?.sku
                }?.forEach { productId ->
                    emitter.onNext(productId)
                }
            }
        }
        // Completes even when nothing was emitted, so an empty or all-failed map gives an empty
        // stream.
        emitter.onComplete()
    }
}
