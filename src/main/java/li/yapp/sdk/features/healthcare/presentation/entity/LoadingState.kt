/*
 * Initial comes before any load and Loading lasts while one runs. The state then becomes Loaded
 * with the view data, or Error with its type.
 */
package li.yapp.sdk.features.healthcare.presentation.entity

/**
 * The health care screen's loading state.
 */
sealed class LoadingState {
    data object Initial : LoadingState()
    data object Loading : LoadingState()
    data class Loaded(val viewData: HealthCareViewData) : LoadingState()
    data class Error(val healthCareErrorType: HealthCareErrorType) : LoadingState()
}
