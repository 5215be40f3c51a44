/*
 * Chooses the player for a video item and stores it in the shared state. An empty video URI clears
 * the state to null. Otherwise it builds an HLS media source from the blueprint's URI and stores
 * the player the pool retains for it. If the pool returns null, null is stored, just as for an
 * empty URI.
 */
package app.atom.render

import android.content.Context
import android.net.Uri

import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.item.setVideoItemAPlayer
import li.yapp.sdk.support.YLExoPlayer

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

class VideoSourceLoader(
    private val blueprint: VideoItemAViewBlueprint,
    private val pool: ExoPlayerInstancePool,
    private val context: Context,
    private val state: MutableState<ExoPlayer?>,
) {
    suspend fun load() {
        if (blueprint.videoUri == Uri.EMPTY) {
            setVideoItemAPlayer(state, null)
        }
        else {
            // The MIME type marks the URI as an HLS playlist.
            val source = YLExoPlayer.Companion.createMediaSource(
                context,
                blueprint.videoUri,
                "application/vnd.apple.mpegurl",
                YLExoPlayer.Companion.VideoType.EmbedVideo,
            )
            // The retained player starts muted.
            setVideoItemAPlayer(
                state,
                pool.retain(source)?.apply { (this as ExoPlayer).setVolume(0.0f) },
            )
        }
    }
}
