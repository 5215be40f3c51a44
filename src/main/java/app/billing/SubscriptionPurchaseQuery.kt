/*
 * Queries the user's subscription purchases the same way as the in-app query, but with product
 * type "subs" and a support check first.
 */
package app.billing

import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import li.yapp.sdk.core.support.BillingClientMapper

internal suspend fun BillingClientMapper.querySubscriptionPurchases(): PurchasesResult? {
    // When areSubscriptionsSupported() is false, the client is never queried and null is returned.
    if (!areSubscriptionsSupported()) return null
    val queryPurchasesParams = QueryPurchasesParams.newBuilder()
        .setProductType("subs")
        .build()

    return try {
        getBillingClient().queryPurchasesAsync(
            queryPurchasesParams
        )
    } catch (e: IllegalStateException) {
        null
    }
}
