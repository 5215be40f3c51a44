/*
 * Plays a video inside an AtomContainer, using an ExoPlayer from a shared pool. One remembered
 * state holds the current player and is shared by the loading effect, the releaser and the
 * content. Both effects are keyed on the video Uri and the repeat flag, so a change to either
 * restarts loading and disposes the old releaser.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import androidx.media3.exoplayer.ExoPlayer

import app.carousel.loadVideoPlayer
import app.carousel.VideoPlayerContent

import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

@Composable
fun VideoPlayer(
    modifier: Modifier,
    blueprint: VideoPlayerBlockViewBlueprint,
    exoPlayerInstancePool: ExoPlayerInstancePool,
    atomInterface: AtomInterface
) {
    val videoUri = blueprint.videoUri
    val videoRepeatEnabled = blueprint.appearance.videoRepeatEnabled

    // remember keeps the same state object across recompositions. It starts as null, and
    // ExoPlayerReleaser skips the release while it is null.
    val playerState = remember { mutableStateOf<ExoPlayer?>(null) }

    val context = LocalContext.current
    LaunchedEffect(videoUri, videoRepeatEnabled) {
        loadVideoPlayer(
            playerState,
            exoPlayerInstancePool,
            context,
            videoUri,
            videoRepeatEnabled,
        )
    }

    // On a key change, or when the block leaves composition, dispose returns whatever player the
    // state holds at that moment to the pool.
    DisposableEffect(videoUri, videoRepeatEnabled) {
        ExoPlayerReleaser(playerState, exoPlayerInstancePool)
    }

    AtomContainer(
        modifier = modifier,
        background = blueprint.appearance.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.appearance.border,
        margin = blueprint.appearance.margin,
        padding = blueprint.appearance.padding,
        cornerRadius = blueprint.appearance.cornerRadius,
        elevation = blueprint.appearance.elevation,
    ) { VideoPlayerContent(blueprint, playerState) }
}
