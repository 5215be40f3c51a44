/*
 * Launches two coroutines in the view lifecycle scope and returns at once: one sends album status
 * to PhotoStatusCollector, the other shows a reload snackbar for each non-null cache error.
 */
package app.photo.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment

suspend fun YLPhotoFragment.PhotoLifecycleCollectors() {
    // repeatOnLifecycle restarts collection each time the lifecycle reaches STARTED and cancels it
    // when it drops below that state.
    viewLifecycleOwner.lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.status.collect(PhotoStatusCollector(this@PhotoLifecycleCollectors))
    } }

    viewLifecycleOwner.lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.showCacheError.collect { error -> error?.let { showReloadDataErrorSnackbar(it) { PhotoAction(this@PhotoLifecycleCollectors, 3)() } } }
        }
    }
}
