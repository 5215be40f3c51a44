/*
 * Ends a video item's player lifecycle. On dispose, the loaded ExoPlayer goes back to the pool and
 * is removed from the mediator.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator

/**
 * DisposableEffectResult: returns the player to the ExoPlayerInstancePool and detaches it from the mediator.
 */
class VideoItemADisposable(
    private val state: MutableState<ExoPlayer?>,
    private val pool: ExoPlayerInstancePool,
    private val mediator: VideoPlayerMediator,
) : DisposableEffectResult {
    override fun dispose() {
        val container = state.value
        // Nothing happens when no player was stored. Clearing the state below also makes a second
        // dispose do nothing.
        if (container != null) {
            pool.release(container)
            mediator.removePlayer(container)
            state.value = null // reset state
        }
    }
}
