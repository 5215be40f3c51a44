/*
 * Wraps Play Billing's callback-based BillingClient in suspend functions that return a Result or a
 * Boolean. buy, subscribe, restore and isPurchased first ensure a connection through
 * startConnection. They then read the purchase history through purchasedList, which keeps only
 * PURCHASED purchases whose signature verifies. A purchase flow stores a CompletableDeferred in
 * pendingPurchaseResult, launches Play's screen, and suspends until onPurchasesUpdated completes
 * it. One client is shared across calls and rebuilt after the service disconnects. buy, subscribe
 * and restore acknowledge the purchase they find before they report success.
 */
package li.yapp.sdk.core.support

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.qualifiers.ApplicationContext
import app.billing.queryPurchases
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.usecase.ProductId
import javax.inject.Inject
import kotlin.coroutines.resume

/**
 * Google Play Billing の BillingClient を suspend 関数に置き換えるクラス
 *
 * 購入済みとなるのは、Play の購入履歴の PURCHASED 状態の購入のうち、署名がアプリの鍵
 * （in_app_billing_public_key）で検証できたものだけ。
 */
class BillingClientMapper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val security: BillingClientSecurity,
) : PurchasesUpdatedListener {

    companion object {
        const val TAG = "BillingClientMapper"
    }

    /** 購入フローの結果（Play の応答と、その時に届いた購入） */
    class BillingPurchaseResult(
        val billingResult: BillingResult,
        val purchases: List<Purchase>,
    )

    /**
     * Created by getBillingClient on first use and reset to null on disconnect, so the next call
     * builds a fresh client.
     */
    private var billingClient: BillingClient? = null
    /**
     * The result awaited by the purchase flow in progress. onPurchasesUpdated completes it and
     * clears it, and updates that arrive while it is null are only logged.
     */
    private var pendingPurchaseResult: CompletableDeferred<BillingPurchaseResult>? = null

    fun getBillingClient(): BillingClient {
        // The client reports purchases to this object and allows pending one-time purchases, so a
        // purchase can come back in PENDING state.
        return billingClient ?: BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
            .also { billingClient = it }
    }

    fun areSubscriptionsSupported(): Boolean {
        // Any response code other than OK gives false.
        val result = getBillingClient().isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        return result.responseCode == BillingClient.BillingResponseCode.OK
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        LogInstrumentation.v(TAG, "[onPurchasesUpdated] responseCode=${billingResult.responseCode}")
        // purchases may be null; orEmpty keeps the delivered list non-null.
        pendingPurchaseResult?.complete(BillingPurchaseResult(billingResult, purchases.orEmpty()))
        pendingPurchaseResult = null
    }

    suspend fun buy(productId: ProductId, activity: Activity): Result<Unit> {
        return launchPurchase(productId, BillingClient.ProductType.INAPP, activity)
    }

    suspend fun subscribe(productId: ProductId, activity: Activity): Result<Unit> {
        return launchPurchase(productId, BillingClient.ProductType.SUBS, activity)
    }

    /**
     * 購入済みの商品を確認し、未承認なら承認する。購入されていなければ失敗を返す。
     */
    suspend fun restore(productId: ProductId): Result<Unit> {
        return runCatching {
            // check throws IllegalStateException, which runCatching turns into a failed Result.
            check(startConnection()) { "billing service is not available" }
            val purchase = queryAlreadyPurchased(productId)
                ?: throw IllegalStateException("not purchased: ${productId.value}")
            acknowledgePurchase(purchase)
        }
    }

    suspend fun isPurchased(productId: ProductId): Boolean {
        // A failed connection gives false rather than an error, the same answer as not purchased.
        if (!startConnection()) return false
        // The product ids of every verified purchase are pooled, so a purchase covering several
        // products counts for each of them.
        return productId.value in getPurchasedProductIds()
    }

    private suspend fun launchPurchase(productId: ProductId, productType: String, activity: Activity): Result<Unit> {
        return runCatching {
            check(startConnection()) { "billing service is not available" }
            // A product already owned is only acknowledged, and the call succeeds without showing
            // the purchase screen.
            queryAlreadyPurchased(productId)?.let { purchase ->
                acknowledgePurchase(purchase)
                return@runCatching
            }
            // Null here means either the query failed or Play did not list this id.
            val productDetails = queryProductDetails(productId, productType)
                ?: throw IllegalStateException("unknown product: ${productId.value}")
            val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .apply {
                    // Subscriptions take the first offer Play lists. One-time products have no
                    // subscription offers, so no token is set for them.
                    productDetails.subscriptionOfferDetails?.firstOrNull()?.let { setOfferToken(it.offerToken) }
                }
                .build()
            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productDetailsParams))
                .build()

            // The deferred is stored before the flow starts, so a result delivered through
            // onPurchasesUpdated is not missed.
            val deferred = CompletableDeferred<BillingPurchaseResult>()
            pendingPurchaseResult = deferred
            // The flow is launched on the main thread because Play shows its screen over the given
            // activity.
            val launchResult = withContext(Dispatchers.Main) {
                getBillingClient().launchBillingFlow(activity, flowParams)
            }
            if (launchResult.responseCode != BillingClient.BillingResponseCode.OK) {
                // Clearing the field stops a later onPurchasesUpdated from completing this
                // abandoned deferred.
                pendingPurchaseResult = null
                throw IllegalStateException("launchBillingFlow failed: ${launchResult.debugMessage}")
            }
            // Suspends with no timeout until onPurchasesUpdated delivers the outcome of the flow.
            val purchaseResult = deferred.await()
            // A cancelled flow or any other code that is not OK becomes a failure carrying that
            // code.
            if (purchaseResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                throw IllegalStateException("purchase failed: ${purchaseResult.billingResult.responseCode}")
            }
            val purchase = purchaseResult.purchases.firstOrNull {
                // A purchase that is still PENDING, or whose signature does not verify, does not
                // match, so the call fails even though the flow returned OK.
                productId.value in it.products && it.purchaseState == Purchase.PurchaseState.PURCHASED && isVerified(it)
            } ?: throw IllegalStateException("not purchased: ${productId.value}")
            acknowledgePurchase(purchase)
        }
    }

    private suspend fun startConnection(): Boolean {
        val client = getBillingClient()
        // A client that is already connected skips setup.
        if (client.isReady) return true
        return suspendCancellableCoroutine { continuation ->
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    LogInstrumentation.v(TAG, "[startConnection] responseCode=${billingResult.responseCode}")
                    // The listener stays registered after setup, so a later disconnect could try
                    // to resume again. The isActive check stops a second resume of a continuation
                    // that has already finished.
                    if (continuation.isActive) {
                        continuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                    }
                }

                override fun onBillingServiceDisconnected() {
                    // Dropping the client makes getBillingClient build a new one on the next call.
                    billingClient = null
                    if (continuation.isActive) continuation.resume(false)
                }
            })
        }
    }

    private suspend fun queryProductDetails(productId: ProductId, productType: String): ProductDetails? {
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId.value)
            .setProductType(productType)
            .build()
        val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        val result = getBillingClient().queryProductDetails(params)
        // A failed query gives null, which launchPurchase reports as an unknown product.
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) return null
        return result.productDetailsList?.firstOrNull { it.productId == productId.value }
    }

    private suspend fun queryAlreadyPurchased(productId: ProductId): Purchase? {
        // purchasedList has already dropped purchases that are unverified or not PURCHASED.
        return purchasedList().firstOrNull { productId.value in it.products }
    }

    private suspend fun getPurchasedProductIds(): Set<String> {
        return purchasedList().flatMap { it.products }.toSet()
    }

    private suspend fun purchasedList(): List<Purchase> {
        // Results that are not OK are skipped, so a failing query adds no purchases instead of
        // raising an error.
        return queryPurchases().values
            .filter { it.billingResult.responseCode == BillingClient.BillingResponseCode.OK }
            .flatMap { it.purchasesList }
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && isVerified(it) }
    }

    /**
     * The key is read from the string resource on each check, and only a true result from
     * verifyPurchase lets a purchase count.
     */
    private fun isVerified(purchase: Purchase): Boolean = security.verifyPurchase(
        context.getString(R.string.in_app_billing_public_key), purchase.originalJson, purchase.signature,
    )

    private suspend fun acknowledgePurchase(purchase: Purchase) {
        // An acknowledged purchase is skipped, so a repeated buy or restore does not acknowledge
        // it twice.
        if (purchase.isAcknowledged) return
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val result = getBillingClient().acknowledgePurchase(params)
        // A failed acknowledgement throws, and the callers' runCatching turns it into a failed
        // Result.
        check(result.responseCode == BillingClient.BillingResponseCode.OK) {
            "acknowledgePurchase failed: ${result.debugMessage}"
        }
    }
}
