/*
 * Starts an in-app purchase for the given product id through BillingManager, but only when the
 * supplied context is an Activity.
 */
package li.yapp.sdk.config

import android.app.Activity
import android.content.Context
import li.yapp.sdk.core.domain.entity.BillingProductId
import li.yapp.sdk.core.presentation.BillingManager

/** NOTE:
 * BillingManagerのサービスの呼び出し部分（suspend処理）の関数
 */
internal suspend fun doBillingPurchaseJob(
    context: Context,
    billingManager: BillingManager,
    productId: String
) {
    // Any other kind of context makes this a silent no-op.
    if (context is Activity) {
        billingManager.doInAppPurchase(
            context,
            BillingProductId(productId)
        )
    }
}
