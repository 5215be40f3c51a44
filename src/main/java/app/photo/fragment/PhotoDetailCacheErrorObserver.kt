/*
 * While the fragment is at least started, shows a reload snackbar for each non-null cache error;
 * the snackbar's action uses kind 3, which only reloads.
 */
package app.photo.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment

suspend fun YLPhotoDetailFragment.PhotoDetailCacheErrorObserver() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.showCacheError.collect { error -> error?.let { showReloadDataErrorSnackbar(it) { PhotoDetailAction(this@PhotoDetailCacheErrorObserver, 3)() } } }
    }
}
