/*
 * Unregisters the listener from the player when the effect that added it is disposed, so it stops
 * writing state after leaving composition.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.exoplayer.ExoPlayer

class PlayerListenerDisposable(
    private val player: ExoPlayer,
    private val listener: PlayerListener
) : DisposableEffectResult {
    override fun dispose() {
        with(player) {
            removeListener(listener)
        }
    }
}
