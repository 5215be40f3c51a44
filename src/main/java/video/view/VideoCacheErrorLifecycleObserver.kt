/*
 * Shows cache error toasts for the video fragment only while its lifecycle is resumed.
 */
package video.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment

internal suspend fun observeVideoCacheErrorTypeWhileResumed(
    fragment: YLVideoFragment,
) {
    // Collection restarts on each resume.
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        observeVideoCacheErrorType(fragment)
    }
}
