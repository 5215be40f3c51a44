/*
 * Collects the fragment view model's uiState flow into a UiStateCollector for that fragment.
 */
package auth

import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment

suspend fun AuthUiStateCollector(fragment: YLAuthFragment) {
    fragment.viewModel.uiState.collect(UiStateCollector(fragment))
}
