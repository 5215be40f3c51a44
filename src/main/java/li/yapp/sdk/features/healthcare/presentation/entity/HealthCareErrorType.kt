package li.yapp.sdk.features.healthcare.presentation.entity

/**
 * Why the health screen could not load: the health data API refused more requests for now, or
 * anything else.
 */
enum class HealthCareErrorType {
    ApiQuotaExceeded,
    Other,
}
