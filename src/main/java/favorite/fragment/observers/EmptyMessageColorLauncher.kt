/*
 * Applies each color the view model emits to the empty-list message while the fragment's view is
 * at least started.
 */
package favorite.fragment.observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment

internal suspend fun YLFavoriteFragment.launchEmptyMessageColor() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Non-Int values throw ClassCastException.
        viewModel.emptyMessageColor.collect(
            FavoriteEventCollector { color ->
                binding.emptyMessage.setTextColor(color as Int)
            }
        )
    }
}
