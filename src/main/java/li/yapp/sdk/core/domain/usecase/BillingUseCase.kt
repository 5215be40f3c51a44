/*
 * Thin purchase layer: each method passes its arguments straight to BillingClientMapper and
 * returns its answer unchanged, so buying, subscribing, restoring and the purchase check all
 * behave exactly as the mapper does.
 */
package li.yapp.sdk.core.domain.usecase

import android.app.Activity
import javax.inject.Inject
import li.yapp.sdk.core.support.BillingClientMapper

/**
 * 課金機能ユースケース
 */
class BillingUseCase @Inject constructor(
    private val billingClient: BillingClientMapper,
) {

    /**
     * 商品を購入します。
     */
    suspend fun buy(productId: ProductId, activity: Activity): Result<Unit> {
        // The Result is returned without wrapping, so callers see the mapper's own success or
        // failure value.
        return billingClient.buy(productId, activity)
    }

    /**
     * サブスクを開始します。
     */
    suspend fun subscribe(productId: ProductId, activity: Activity): Result<Unit> {
        return billingClient.subscribe(productId, activity)
    }

    /**
     * 購入を復元します。
     */
    suspend fun restore(productId: ProductId): Result<Unit> {
        return billingClient.restore(productId)
    }

    /**
     * 商品の購入状況を取得します。
     */
    suspend fun isPurchased(productId: ProductId): Boolean {
        return billingClient.isPurchased(productId)
    }
}
