/*
 * Runs the video status observer while the fragment is resumed and restarts it on each resume.
 */
package video.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment

internal suspend fun observeVideoStatusWhileResumed(
    fragment: YLVideoFragment,
) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        observeVideoStatus(fragment)
    }
}
