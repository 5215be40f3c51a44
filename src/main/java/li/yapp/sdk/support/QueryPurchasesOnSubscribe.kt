/*
 * Collects purchase query results into a map keyed by sku type and hands it to the Single, failing
 * the Single if either query throws.
 */
package li.yapp.sdk.support

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

/**
 * inapp と(対応していれば)subs の購入情報を取得して通知する
 */
internal class QueryPurchasesOnSubscribe internal constructor(private val client: YLBillingClient) : SingleOnSubscribe<Map<String, Purchase.PurchasesResult>> {

    @Throws(java.lang.Exception::class)
    override fun subscribe(emitter: SingleEmitter<Map<String, Purchase.PurchasesResult>>) {
        val purchasesResultMap = mutableMapOf<String, Purchase.PurchasesResult>()
        try {
            purchasesResultMap[BillingClient.SkuType.INAPP] = client.client.queryPurchases(BillingClient.SkuType.INAPP)
            // Without subscription support the map holds only the inapp entry.
            if (client.areSubscriptionsSupported()) {
                purchasesResultMap["subs"] = client.client.queryPurchases(BillingClient.SkuType.SUBS)
            }
        } catch (e: Throwable) {
            // The return skips the success path, so a partly filled map is never emitted.
            emitter.onError(e)
            return
        }
        try {
            // An exception thrown by onSuccess is routed to onError on the same emitter.
            emitter.onSuccess(purchasesResultMap)
        } catch (e: Throwable) {
            emitter.onError(e)
        }
    }
}
