package li.yapp.sdk.core.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import li.yapp.sdk.analytics.YappliDataHubProxy
import li.yapp.sdk.core.data.ReviewRepository
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.di.DefaultDispatcher
import org.joda.time.DateTime

/**
 * The app review request: which dialog the app shows, when it asks (the triggers the CMS sets),
 * and what the user answered, which goes to the data hub.
 *
 * @property dateTime the time the use case was made; an answer is labelled with its date.
 */
class ReviewUseCase internal constructor(
    private val reviewRepository: ReviewRepository,
    @DefaultDispatcher private val dispatcher: CoroutineDispatcher,
    private val dateTime: DateTime,
    private val yappliDataHubProxy: YappliDataHubProxy,
) {
    companion object {
        const val EVENT_CATEGORY = "review"
        const val EVENT_ACTION_ANSWER = "answer"
        const val EVENT_ACTION_NON_ANSWER = "non_answer"
        private const val LABEL_DATE_PATTERN = "yyyy/MM/dd"
    }

    /** Takes the review setting the CMS publishes (in the activation data) as the app's setting. */
    suspend fun syncSetting(): Result<Unit> = withContext(dispatcher) {
        runCatching { reviewRepository.updateSetting(reviewRepository.cmsReviewSetting()) }
    }

    suspend fun dialogType(): ReviewDialogType = withContext(dispatcher) {
        reviewRepository.dialogType()
    }

    /** The trigger that waits to ask for a review; [ReviewTrigger.Nothing] when none does. */
    suspend fun requestingReviewTrigger(): ReviewTrigger = withContext(dispatcher) {
        reviewRepository.requestingReviewTrigger()
    }

    /**
     * Something that may ask for a review happened (e.g. a coupon was used): the trigger of [type]
     * waits to ask, if the setting has one.
     */
    suspend fun requestReview(type: ReviewTrigger.Type) = withContext(dispatcher) {
        val trigger = reviewRepository.triggers().firstOrNull { it.type == type } ?: return@withContext
        reviewRepository.updateRequestingReviewTrigger(trigger)
    }

    /** The user rated the app with [starCount] stars in the app's own dialog. */
    suspend fun sendReview(starCount: Int, triggerType: ReviewTrigger.Type) = withContext(dispatcher) {
        yappliDataHubProxy.sendEventTracking(EVENT_CATEGORY, EVENT_ACTION_ANSWER, label(triggerType), starCount.toLong())
        reviewRepository.clearRequestingReviewTrigger()
    }

    /** The user closed the app's own dialog without rating. */
    suspend fun sendReviewWithNonAnswer(triggerType: ReviewTrigger.Type) = withContext(dispatcher) {
        yappliDataHubProxy.sendEventTracking(EVENT_CATEGORY, EVENT_ACTION_NON_ANSWER, label(triggerType))
        reviewRepository.clearRequestingReviewTrigger()
    }

    /** The store's review flow was shown; it tells the app nothing more, so the request is done. */
    suspend fun finishStoreReview() = withContext(dispatcher) {
        reviewRepository.clearRequestingReviewTrigger()
    }

    private fun label(triggerType: ReviewTrigger.Type): String =
        "${dateTime.toString(LABEL_DATE_PATTERN)} ${triggerType.name}"
}
