/*
 * Copies player events into three Compose states. Loading and error follow the player directly.
 * Video-ready turns true on the first rendered frame and false when playback ends.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

class PlayerListener(
    val isVideoReady: MutableState<Boolean>,
    val isLoading: MutableState<Boolean>,
    val hasError: MutableState<Boolean>
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Ending resets readiness, so the placeholder shows again until another frame renders.
        if (playbackState == 4) {
            // Player.STATE_ENDED
            isVideoReady.value = false
        }
    }
    override fun onPlayerErrorChanged(error: PlaybackException?) {
        hasError.value = error != null
    }
    override fun onIsLoadingChanged(isLoading: Boolean) {
        this.isLoading.value = isLoading
    }
    override fun onRenderedFirstFrame() {
        isVideoReady.value = true
    }
}
