/*
 * Builds an HLS media source for the given URI, takes a player for it from the pool, and publishes
 * that player, silenced, through playerState.
 */
package app.carousel

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.support.YLExoPlayer
import li.yapp.sdk.support.YLExoPlayer.Companion.VideoType

internal suspend fun CoroutineScope.loadVideoPlayer(
    playerState: MutableState<ExoPlayer?>,
    playerPool: ExoPlayerInstancePool,
    context: Context,
    resource: Uri,
    muteState: Boolean
) {
    // playerPoolから利用可能なプレイヤーを取得
    val mediaSource = YLExoPlayer.createMediaSource(
        context,
        resource,
        "application/vnd.apple.mpegurl",
        VideoType.EmbedVideo
    )
    // If retain returns null, playerState is cleared to null.
    playerState.value = playerPool.retain(mediaSource)?.apply {
        // Loops the single item when muteState is true, and otherwise plays it once.
        repeatMode = if (muteState) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
        // Volume is zero whatever muteState says.
        volume = 0f
    }
}
