package li.yapp.sdk.features.atom.presentation.view.composable.item

import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer

/**
 * Hands the player that VideoSourceLoader took from the pool (null: none, the video has no
 * address) to the video item's state; the item draws the player once it is there.
 */
fun setVideoItemAPlayer(state: MutableState<ExoPlayer?>, player: ExoPlayer?) {
    state.value = player
}
