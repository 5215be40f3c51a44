package li.yapp.sdk.core.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import li.yapp.sdk.analytics.YappliDataHubProxy
import li.yapp.sdk.core.data.ReviewRepository
import li.yapp.sdk.core.domain.entity.ReviewDialogType
import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.di.DefaultDispatcher
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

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

    /**
     * Takes the review setting the CMS publishes (in the activation data) as the app's setting. A
     * trigger whose days or hours stay the same keeps what it counted; the days of an active
     * trigger count from the first start that has it.
     */
    suspend fun syncSetting(): Result<Unit> = withContext(dispatcher) {
        runCatching {
            val setting = reviewRepository.cmsReviewSetting()
            val stored = reviewRepository.triggers()
            reviewRepository.updateSetting(setting.copy(triggers = setting.triggers.map { trigger ->
                when (trigger) {
                    is ReviewTrigger.Active -> stored.filterIsInstance<ReviewTrigger.Active>()
                        .firstOrNull { it.days == trigger.days && it.since != null } ?: trigger.copy(since = DateTime.now().millis)
                    is ReviewTrigger.Coupon -> stored.filterIsInstance<ReviewTrigger.Coupon>()
                        .firstOrNull { it.hours == trigger.hours } ?: trigger
                    ReviewTrigger.Nothing -> trigger
                }
            }))
        }
    }

    suspend fun dialogType(): ReviewDialogType = withContext(dispatcher) {
        reviewRepository.dialogType()
    }

    /**
     * The trigger that waits to ask for a review; [ReviewTrigger.Nothing] when none does. A trigger
     * whose days (since the first start) or hours (since a coupon was used) have passed asks now.
     */
    suspend fun requestingReviewTrigger(): ReviewTrigger = withContext(dispatcher) {
        val now = DateTime.now().millis
        val due = reviewRepository.triggers().firstOrNull { trigger ->
            when (trigger) {
                is ReviewTrigger.Active -> !trigger.asked && trigger.since != null && trigger.since + trigger.days * DateTimeConstants.MILLIS_PER_DAY.toLong() <= now
                is ReviewTrigger.Coupon -> trigger.usedAt != null && trigger.usedAt + trigger.hours * DateTimeConstants.MILLIS_PER_HOUR.toLong() <= now
                ReviewTrigger.Nothing -> false
            }
        }
        if (due != null) {
            // Each asks once: the active days never again, a coupon's hours again after the next use.
            reviewRepository.updateTrigger(if (due is ReviewTrigger.Active) due.copy(asked = true) else (due as ReviewTrigger.Coupon).copy(usedAt = null))
            reviewRepository.updateRequestingReviewTrigger(due)
        }
        reviewRepository.requestingReviewTrigger()
    }

    /**
     * Something that may ask for a review happened (e.g. a coupon was used): the trigger of [type]
     * waits to ask, if the setting has one; a coupon's trigger once its hours have passed.
     */
    suspend fun requestReview(type: ReviewTrigger.Type) = withContext(dispatcher) {
        val trigger = reviewRepository.triggers().firstOrNull { it.type == type } ?: return@withContext
        if (trigger is ReviewTrigger.Coupon) {
            reviewRepository.updateTrigger(trigger.copy(usedAt = DateTime.now().millis))
            return@withContext
        }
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
