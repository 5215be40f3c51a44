/*
 * Lends ExoPlayer instances from two collections that the calls share. retainPlayer takes the
 * longest-idle player, or builds one while fewer than MAX_PLAYERS exist in all, and records it as
 * used. release resets a used player and queues it as idle again. Both collections are plain, so
 * every call must come from the main thread.
 */
package li.yapp.sdk.core.presentation.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * 動画プレイヤー (ExoPlayer) を使い回すためのプール
 *
 * 同時に使えるプレイヤーは [MAX_PLAYERS] 個まで。使い終わったプレイヤーは [release] で返すと、
 * 次の [retain] で再利用される。プレイヤーはすべてメインスレッドで扱う。
 */
class ExoPlayerInstancePool @Inject constructor(
    @ApplicationContext private val appContext: Context,
) {
    companion object {
        private const val MAX_PLAYERS = 4
    }

    /** プレイヤーを操作するスレッド (メインスレッド) のHandler */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Reset players waiting to be lent; taken from the front, so the one idle longest is reused
     * first.
     */
    private val idlePlayers = ArrayDeque<ExoPlayer>()
    /**
     * Only players in this set can be released, which is how release ignores foreign players.
     */
    private val usedPlayers = mutableSetOf<ExoPlayer>()

    /**
     * [mediaSource] を設定したプレイヤーを貸し出す
     *
     * @return 貸し出せるプレイヤーがないときは null
     */
    fun retain(mediaSource: MediaSource): ExoPlayer? =
        retainPlayer()?.apply { setMediaSource(mediaSource) }

    /**
     * [mediaItem] を設定したプレイヤーを貸し出す
     *
     * @return 貸し出せるプレイヤーがないときは null
     */
    fun retain(mediaItem: MediaItem): ExoPlayer? =
        retainPlayer()?.apply { setMediaItem(mediaItem) }

    /**
     * 貸し出したプレイヤーを返す
     *
     * 再生を止めて動画を外し、次の貸し出しに備える。このプールのものでなければ何もしない。
     */
    fun release(player: ExoPlayer) {
        // A second release of the same player finds it gone here, so it is never queued twice.
        if (!usedPlayers.remove(player)) return
        player.playWhenReady = false
        player.stop()
        player.clearMediaItems()
        idlePlayers.addLast(player)
    }

    private fun retainPlayer(): ExoPlayer? {
        // An idle player is always preferred; with 3 used and 0 idle a fourth is built, with 4
        // used and 0 idle the result is null.
        val player = idlePlayers.removeFirstOrNull()
            ?: if (usedPlayers.size + idlePlayers.size < MAX_PLAYERS) {
                // Bound to the main looper, so the player's methods must be called on that thread.
                ExoPlayer.Builder(appContext).setLooper(handler.looper).build()
            } else {
                null
            }
        player?.let { usedPlayers.add(it) }
        return player
    }
}
