package app.carousel

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint

/**
 * The inside of a video block: a player view across the block's width (16:9) showing the player
 * that [playerState] holds, without playback controls; empty until a player is loaded. The
 * block's box ([blueprint] appearance) is drawn by the container around it.
 */
@Composable
fun VideoPlayerContent(
    blueprint: VideoPlayerBlockViewBlueprint,
    playerState: MutableState<ExoPlayer?>,
) {
    val player = playerState.value
    AndroidView(
        modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
        factory = { context -> PlayerView(context).apply { useController = false } },
        update = { view -> view.player = player },
    )
}
