package li.yapp.sdk.core.presentation

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.R
import li.yapp.sdk.core.data.AppLaunchInfoRepository
import li.yapp.sdk.core.domain.entity.AppLaunchInfo
import li.yapp.sdk.core.domain.entity.BillingProductId
import li.yapp.sdk.core.domain.usecase.BillingUseCase
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.di.DefaultDispatcher
import li.yapp.sdk.di.MainDispatcher

/**
 * Purchases in the app (from native billing links): an in-app purchase, a subscription, and the
 * restore of one bought before. The store decides what is bought; the manager tells the user the
 * outcome and, after a subscription or restore, opens the content it unlocks.
 */
class BillingManager(
    private val billingUseCase: BillingUseCase,
    private val appLaunchInfoRepository: AppLaunchInfoRepository,
    @ApplicationCoroutineScope @JvmField val coroutineScope: CoroutineScope,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @MainDispatcher @JvmField val coroutineContext: CoroutineDispatcher,
) {
    companion object {
        private const val TAG = "BillingManager"
    }

    /** Buys [productId]; tells the user when the purchase did not go through. */
    suspend fun doInAppPurchase(activity: Activity, productId: BillingProductId) {
        val result = withContext(defaultDispatcher) { billingUseCase.buy(productId, activity) }
        result.exceptionOrNull()?.let { error ->
            LogInstrumentation.e(TAG, "[doInAppPurchase] productId=${productId.value}", error)
            withContext(coroutineContext) { showNotPurchaseDialog(activity) }
        }
    }

    /** Subscribes to [productId]; once subscribed, tells the user and opens [redirectConfig]. */
    suspend fun doSubscribe(activity: Activity, productId: BillingProductId, redirectConfig: YLRedirectConfig) {
        val result = withContext(defaultDispatcher) { billingUseCase.subscribe(productId, activity) }
        withContext(coroutineContext) {
            if (result.isSuccess) {
                showSubscriptionCompleteDialog(
                    activity,
                    activity.getString(R.string.in_app_billing_subscribe_complete_message),
                    redirectConfig,
                )
            } else {
                LogInstrumentation.e(TAG, "[doSubscribe] productId=${productId.value}", result.exceptionOrNull())
                showNotPurchaseDialog(activity)
            }
        }
    }

    /**
     * Restores [productId] bought before; once restored, tells the user and opens
     * [redirectConfig]. A product that was never bought stays locked.
     */
    suspend fun doRestore(activity: Activity, productId: BillingProductId, redirectConfig: YLRedirectConfig) {
        val result = withContext(defaultDispatcher) { billingUseCase.restore(productId) }
        withContext(coroutineContext) {
            if (result.isSuccess) {
                showRestoreCompleteDialog(
                    activity,
                    activity.getString(R.string.in_app_billing_restore_complete_message),
                    redirectConfig,
                )
            } else {
                LogInstrumentation.e(TAG, "[doRestore] productId=${productId.value}", result.exceptionOrNull())
                showNotBuyContentDialog(activity)
            }
        }
    }

    /**
     * The app this one should run as: of the apps the activation data lists, the first whose
     * product is bought. Null when none is (or the list cannot be read).
     */
    suspend fun purchasedAppLaunchInfo(): AppLaunchInfo? {
        val appLaunchInfoList = runCatching { appLaunchInfoRepository.getAppLaunchInfoList() }
            .onFailure { LogInstrumentation.e(TAG, "[purchasedAppLaunchInfo]", it) }
            .getOrNull() ?: return null
        return withContext(defaultDispatcher) {
            appLaunchInfoList.firstOrNull { billingUseCase.isPurchased(it.feedId) }
        }
    }

    private fun isShowable(activity: Activity) = !activity.isFinishing && !activity.isDestroyed

    private fun showNotPurchaseDialog(activity: Activity) {
        if (!isShowable(activity)) return
        AlertDialog.Builder(activity)
            .setMessage(R.string.in_app_billing_purchase_error_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun showNotBuyContentDialog(activity: Activity) {
        if (!isShowable(activity)) return
        AlertDialog.Builder(activity)
            .setMessage(R.string.in_app_billing_restore_error_message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    private fun showRestoreCompleteDialog(activity: Activity, message: String, redirectConfig: YLRedirectConfig) {
        showCompleteDialog(activity, message, redirectConfig)
    }

    private fun showSubscriptionCompleteDialog(activity: Activity, text: String, redirectConfig: YLRedirectConfig) {
        showCompleteDialog(activity, text, redirectConfig)
    }

    /** Tells the user [message]; closing the dialog opens the content of [redirectConfig]. */
    private fun showCompleteDialog(activity: Activity, message: String, redirectConfig: YLRedirectConfig) {
        if (!isShowable(activity)) return
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                coroutineScope.launch(coroutineContext) { redirectConfig.redirect(activity) }
            }
            .setCancelable(false)
            .show()
    }
}
