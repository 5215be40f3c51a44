/*
 * Searches queried purchase results for the product id given at construction and returns an
 * already-owned result holding that purchase, or an error result.
 */
package li.yapp.sdk.support

import android.util.Log

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

import io.reactivex.functions.Function

import li.yapp.sdk.BuildConfig

class QueryAlReadyPurchasedResultFunction internal constructor(private val productId: String) : Function<Map<String, Purchase.PurchasesResult>, YLBillingClient.YLPurchaseResult> {

    @Throws(java.lang.Exception::class)
    override fun apply(purchasesResults: Map<String, Purchase.PurchasesResult>): YLBillingClient.YLPurchaseResult {
        if (BuildConfig.DEBUG) Log.d(YLBillingClient.TAG, "[queryAlReadyPurchased][queryPurchases][onSuccess] purchasesResults=$purchasesResults")
        // Entries are checked in map iteration order and the first matching sku wins; entries
        // whose response code is not OK are ignored.
        purchasesResults.entries.forEach { purchasesResultEntry ->
            if (purchasesResultEntry.value.responseCode == BillingClient.BillingResponse.OK) {
                purchasesResultEntry.value.purchasesList?.forEach { purchase ->
                    if (productId == purchase?.sku) {
                        // The return leaves apply directly from the inline forEach; with productId
                        // "a" and an OK entry holding sku "a", the result is ITEM_ALREADY_OWNED
                        // with that single purchase.
                        return YLBillingClient.YLPurchaseResult(YLBillingClient.YLBillingClientResultType.ITEM_ALREADY_OWNED, listOf(purchase), null)
                    }
                }
            }
        }
        // Reached on an empty map, when no entry is OK, or when no sku matches.
        return YLBillingClient.YLPurchaseResult(YLBillingClient.YLBillingClientResultType.ERROR, null, null)
    }
}
