/*
 * Returns a pooled ExoPlayer when a Compose effect is disposed. dispose reads the state at that
 * moment and does nothing while it still holds null.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

import androidx.media3.exoplayer.ExoPlayer

import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool

class ExoPlayerReleaser(
    private val playerState: MutableState<ExoPlayer?>,
    private val exoPlayerInstancePool: ExoPlayerInstancePool,
): DisposableEffectResult {

    override fun dispose() {
        // do release
        playerState.value?.let { player ->
            exoPlayerInstancePool.release(player)
        }
    }
}
