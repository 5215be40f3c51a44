/*
 * Shows a reload-error snackbar for each error type the view model emits, collecting only while
 * the fragment itself is started.
 */
package favorite.fragment.observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment

internal suspend fun YLFavoriteFragment.launchReloadSnackBarError() {
    // Scoped to the fragment's own lifecycle, not viewLifecycleOwner.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.reloadSnackBarError.collect(
            FavoriteEventCollector { errorType ->
                showReloadDataErrorSnackbar(errorType as ErrorType)
            }
        )
    }
}
