package li.yapp.sdk.core.domain.entity

/**
 * The review dialog setting: which dialog, and the triggers that ask for it.
 */
data class ReviewSetting(
    val dialogType: ReviewDialogType,
    val triggers: List<ReviewTrigger>,
)
