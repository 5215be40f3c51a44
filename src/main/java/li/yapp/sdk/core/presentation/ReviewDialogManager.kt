package li.yapp.sdk.core.presentation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.core.domain.usecase.ReviewUseCase

/**
 * Shows the review request when a trigger waits for it: the store's in-app review flow, or the
 * app's own rating dialog, as the review setting says.
 */
class ReviewDialogManager(private val reviewUseCase: ReviewUseCase) {

    companion object {
        private const val TAG = "ReviewDialogManager"

        /** The app's own rating dialog (a DialogFragment of the presentation layer). */
        const val REVIEW_DIALOG_FRAGMENT_CLASS = "li.yapp.sdk.core.presentation.view.YappliReviewDialogFragment"
        const val REVIEW_DIALOG_TAG = "YappliReviewDialogFragment"

        /** Argument of the app's dialog: the type of the trigger that asked. */
        const val ARGUMENT_USED_TRIGGER_TYPE_NAME = "usedTriggerTypeName"
    }

    /** Takes the review setting the CMS publishes as the app's (after the app is activated). */
    suspend fun syncSetting() {
        reviewUseCase.syncSetting().onFailure {
            LogInstrumentation.e(TAG, "[syncSetting] ${it.message}", it)
        }
    }

    /** Shows the review request over [activity] when a trigger waits for one. */
    suspend fun showReviewDialogIfNeed(activity: FragmentActivity) {
        val trigger = reviewUseCase.requestingReviewTrigger()
        if (trigger == ReviewTrigger.Nothing) return
        if (activity.isFinishing || activity.isDestroyed) return

        when (reviewUseCase.dialogType()) {
            ReviewDialogType.PlayStore -> {
                if (launchStoreReview(activity)) {
                    reviewUseCase.finishStoreReview()
                }
            }
            ReviewDialogType.YappliDataHub -> showAppReviewDialog(activity, trigger.type)
            ReviewDialogType.Unknown -> Unit
        }
    }

    /** The app's own dialog; the dialog sends the answer, which ends the request. */
    private fun showAppReviewDialog(activity: FragmentActivity, triggerType: ReviewTrigger.Type) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(REVIEW_DIALOG_TAG) != null) return
        val dialog = try {
            fragmentManager.fragmentFactory.instantiate(activity.classLoader, REVIEW_DIALOG_FRAGMENT_CLASS)
        } catch (e: RuntimeException) {
            LogInstrumentation.e(TAG, "[showAppReviewDialog] ${e.message}", e)
            return
        }
        dialog.arguments = bundleOf(ARGUMENT_USED_TRIGGER_TYPE_NAME to triggerType)
        (dialog as? DialogFragment)?.show(fragmentManager, REVIEW_DIALOG_TAG)
    }

    /** The store's in-app review flow; false when the store cannot show it. */
    private suspend fun launchStoreReview(activity: Activity): Boolean {
        val manager = ReviewManagerFactory.create(activity)
        val reviewInfo = manager.requestReviewFlow().awaitResult() ?: return false
        manager.launchReviewFlow(activity, reviewInfo).awaitResult()
        return true
    }

    private suspend fun <T> Task<T>.awaitResult(): T? = suspendCancellableCoroutine { continuation ->
        addOnCompleteListener { task ->
            if (task.isSuccessful) {
                continuation.resume(task.result)
            } else {
                LogInstrumentation.e(TAG, "[awaitResult] ${task.exception?.message}", task.exception)
                continuation.resume(null)
            }
        }
    }
}
