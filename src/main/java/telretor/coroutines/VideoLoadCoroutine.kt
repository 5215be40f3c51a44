/*
 * Takes a player for the media item from the view holder's pool, then configures and starts it. It
 * then binds the player to the player view, and the visible views swap to video once the first
 * frame renders.
 */
package telretor.coroutines

import T2.z
import android.view.View
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import li.yapp.sdk.features.telretor.view.YLBioViewHolder
import li.yapp.sdk.support.YLExoPlayer

private suspend inline fun YLBioViewHolder.loadVideo(
    mediaItem: z,
    playerView: PlayerView,
    repeat: Boolean,
    coverView: View,
    overlayView: View,
    videoView: PlayerView,
    eyeCatchView: View,
) {
    // If the pool returns null, nothing is configured or bound.
    exoPlayerInstancePool
        .retain(mediaItem)
        ?.apply {
            // REPEAT_MODE_ONE loops this single item indefinitely.
            repeatMode = if (repeat) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF

            prepare()
            // Playback starts as soon as preparation allows.
            playWhenReady = true

            volume = YLExoPlayer.Companion.VideoType.EmbedVideo.volume

            addListener(
                object : Player.Listener {
                    // Until this fires, the cover, overlay and eye-catch views stay as they were,
                    // so there is no empty player area.
                    override fun onRenderedFirstFrame() {
                        playerView.visibility = View.VISIBLE
                        coverView.visibility = View.GONE
                        overlayView.visibility = View.GONE
                        videoView.visibility = View.VISIBLE
                        eyeCatchView.visibility = View.GONE
                    }
                },
            )
        }?.also { player ->
            playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH

            // Controls are hidden, and the video fills the width while its height follows the
            // aspect ratio.
            playerView.useController = false
            playerView.player = player
        }
}
