/*
 * Asks the billing client for the user's in-app purchases, building query parameters with product
 * type "inapp".
 */
package app.billing

import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import li.yapp.sdk.core.support.BillingClientMapper

internal suspend fun BillingClientMapper.queryInAppPurchases(): PurchasesResult? {
    val queryPurchasesParams = QueryPurchasesParams.newBuilder()
        .setProductType("inapp")
        .build()

    return try {
        getBillingClient().queryPurchasesAsync(
            queryPurchasesParams
        )
    } catch (e: IllegalStateException) {
        // An IllegalStateException from the client becomes null, so callers skip this category
        // instead of failing.
        null
    }
}
