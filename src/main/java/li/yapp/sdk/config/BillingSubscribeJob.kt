/*
 * Starts a subscription for the given product id through BillingManager with the redirect config,
 * but only when the context is an Activity.
 */
package li.yapp.sdk.config

import android.app.Activity
import android.content.Context
import li.yapp.sdk.core.domain.entity.BillingProductId
import li.yapp.sdk.core.presentation.BillingManager
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig

/** NOTE:
 * BillingManagerのサービスの呼び出し部分（suspend処理）の関数
 */
internal suspend fun doSubscribeJob(
    context: Context,
    billingManager: BillingManager,
    productId: String,
    redirectConfig: YLRedirectConfig
) {
    // A non-Activity context skips the subscription without any error or result reaching the
    // caller.
    if( context is Activity){
        billingManager.doSubscribe(
            context,
            BillingProductId(productId),
            redirectConfig
        )
    }
}
