/*
 * Runs an action once when a Media3 player reaches STATE_READY. It runs at once if the player is
 * already ready; otherwise a listener owned by the returned disposable waits for that state.
 */
package li.yapp.sdk.core.presentation.extension

import androidx.media3.common.Player

/**
 * プレイヤーが再生できる状態 (STATE_READY) になったら一度だけ [action] を実行する
 *
 * すでに再生できる状態なら、すぐに実行して null を返す。
 *
 * @return 待っている間に取り消すためのもの
 */
fun Player.doOnPlaybackStateReady(action: () -> Unit): DoOnPlaybackStateReadyDisposable? {
    if (playbackState == Player.STATE_READY) {
        action()
        return null
    }
    // The listener is added in the disposable's init, so it is already registered when this
    // returns.
    return DoOnPlaybackStateReadyDisposable(this, action)
}

/**
 * [doOnPlaybackStateReady] で待っている処理
 *
 * [dispose] すると、まだ実行していなければ実行しない。
 */
class DoOnPlaybackStateReadyDisposable internal constructor(
    private val player: Player,
    private val action: () -> Unit,
) {
    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                // The listener is removed before the action runs, so a later return to READY
                // cannot run the action a second time.
                dispose()
                action()
            }
        }
    }

    init {
        player.addListener(listener)
    }

    fun dispose() {
        player.removeListener(listener)
    }
}
