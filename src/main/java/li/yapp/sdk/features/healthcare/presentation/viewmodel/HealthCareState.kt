package li.yapp.sdk.features.healthcare.presentation.viewmodel

import li.yapp.sdk.features.healthcare.presentation.entity.LoadingState

/**
 * The health care screen's state.
 */
data class HealthCareState(
    val loadingState: LoadingState = LoadingState.Initial,
)
