/*
 * Runs the in-app and subscription purchase queries concurrently and gathers their results into a
 * map keyed by product type, logging each call at verbose level.
 */
package app.billing

import com.android.billingclient.api.PurchasesResult
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import li.yapp.sdk.core.extension.filterNotNullValues
import li.yapp.sdk.core.support.BillingClientMapper

internal suspend fun BillingClientMapper.queryPurchases(): Map<String, PurchasesResult> {
    LogInstrumentation.v(BillingClientMapper.TAG, "[queryPurchases]")

    // coroutineScope returns only after both async queries finish; any other exception in one
    // cancels the other and is rethrown here.
    val purchases = coroutineScope {
        val inappDeferred = async { queryInAppPurchases() }
        val subsDeferred = async { querySubscriptionPurchases() }
        // The keys "inapp" and "subs" match the product type strings each query sends to the
        // client.
        mapOf(
            "inapp" to inappDeferred.await(),
            "subs" to subsDeferred.await()
        ).filterNotNullValues()
    }
    return purchases
}
