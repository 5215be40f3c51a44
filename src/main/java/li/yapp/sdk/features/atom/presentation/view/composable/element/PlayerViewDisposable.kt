/*
 * On disposal, clears the view's player reference; the player is not released here.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.ui.PlayerView

class PlayerViewDisposable(
    private val view: PlayerView
) : DisposableEffectResult {
    override fun dispose() {
        view.player = null
    }
}
