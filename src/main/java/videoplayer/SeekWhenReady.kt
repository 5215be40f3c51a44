package videoplayer

import androidx.media3.common.Player

/**
 * Runs once the [player] is ready (see doOnPlaybackStateReady): moves it to [positionMs] in its
 * current video, where it stood before it was taken off screen, and starts playing from there.
 */
class SeekWhenReady(
    private val player: Player,
    private val positionMs: Long,
) : () -> Unit {
    override fun invoke() {
        player.seekTo(positionMs)
        player.playWhenReady = true
    }
}
