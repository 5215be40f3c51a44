/*
 * Maps each UI state from the view model onto the loading screen, the fragment's data or the
 * shared error view, collecting while the fragment is started.
 */
package favorite.fragment.observers

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment
import li.yapp.sdk.features.favorite.presentation.viewmodel.FavoriteViewModel

internal suspend fun YLFavoriteFragment.launchUiState() {
    // Does not return until the lifecycle is destroyed, and collection restarts on each start.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.uiState.collect { state ->
            when (state) {
                is FavoriteViewModel.UiState.Loading -> {
                    // Only shows the overlay; it is hidden again when Success or Error arrives.
                    binding.loadingScreen.visibility = View.VISIBLE
                }
                is FavoriteViewModel.UiState.Success -> {
                    binding.loadingScreen.visibility = View.GONE
                    data = state.data
                }
                is FavoriteViewModel.UiState.Error -> {
                    binding.loadingScreen.visibility = View.GONE
                    val errorType = state.errorType
                    // The first callback clears the error view before reloading, so a retry starts
                    // without it; the second does nothing once the fragment is detached from an
                    // activity.
                    val errorActionType = ErrorActionType.fromErrorType(
                        state.errorType,
                        {
                            hideErrorView()
                            reloadData()
                        },
                        { activity?.onBackPressedDispatcher?.onBackPressed() }
                    )
                    showErrorView(errorType, errorActionType)
                }
            }
        }
    }
}
