package li.yapp.sdk.core.domain.entity

/**
 * Which review dialog the app shows: the app's own ("closed" mode), the Play Store's, or none known.
 */
enum class ReviewDialogType {
    YappliDataHub,
    PlayStore,
    Unknown,
}
