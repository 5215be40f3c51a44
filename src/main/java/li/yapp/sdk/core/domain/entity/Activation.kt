package li.yapp.sdk.core.domain.entity

/**
 * The activation data as the app uses it: the app-wide settings it carries.
 */
data class Activation(
    val appSettings: AppSettings,
) {
    /** How the review prompt is shown and what triggers it; null triggers when none are set. */
    data class AppSettings(
        val reviewDialogType: ReviewDialogType,
        val reviewTrigger: List<ReviewTrigger>?,
    )
}
