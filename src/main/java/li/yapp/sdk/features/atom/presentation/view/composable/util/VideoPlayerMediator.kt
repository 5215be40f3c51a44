/*
 * Coordinates playback among Media3 players that are registered under integer keys and kept sorted
 * by key, following videoPlayType and the shared playWhenReady flag. Setting playWhenReady, adding
 * or removing a player, and a listened player reaching STATE_ENDED all call updatePlayback, which
 * picks the players that go through preparePlayer and pauses the rest. preparePlayer sets the
 * repeat mode, prepares or rewinds the player, then either starts it or, when removePlayer saved a
 * position for its key, hands the start to a ready callback. lastPlayer, held softly, remembers
 * the single player chosen in the PLAY_ONE modes.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.util

import androidx.media3.common.C
import androidx.media3.common.Player
import li.yapp.sdk.core.presentation.extension.DoOnPlaybackStateReadyDisposable
import li.yapp.sdk.core.presentation.extension.doOnPlaybackStateReady
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance.VideoPlayType
import li.yapp.sdk.features.atom.domain.entity.block.Block
import app.player.PlayerReference
import videoplayer.SeekWhenReady
import java.lang.ref.SoftReference
import java.util.WeakHashMap

class VideoPlayerMediator {
  private val players = ArrayList<PlayerReference>()
  /**
   * Filled by removePlayer for players that were ready, and removed on first use in preparePlayer.
   */
  private val resumePositions = HashMap<Int, Long>()
  /**
   * Holds at most one pending ready callback per player; it is disposed on the next prepare or on
   * removal.
   */
  private val disposables = WeakHashMap<Player, DoOnPlaybackStateReadyDisposable>()

  var playWhenReady: Boolean = false
    set(value) {
      // Setting the same value again does not re-run updatePlayback.
      if (field != value) {
        field = value
        updatePlayback(value)
      }
    }

  /**
   * Changing this does not re-run playback, and the listener is attached only to players added
   * while the type is PLAY_ONE_SEQUENTIAL.
   */
  var videoPlayType: VideoPlayType = VideoPlayType.PLAY_ONE_ONCE

  private var lastPlayer: SoftReference<Player> = SoftReference(null)

  private fun updatePlayback(value: Boolean) {
    // Drops entries whose getPlayer() now returns null.
    players.removeIf { it.getPlayer() == null }
    if (value) {
      when (videoPlayType) {
        VideoPlayType.PLAY_ONE_ONCE -> {
          // A ready remembered player resumes; otherwise the first player starts unless the
          // remembered player has ended, in which case every player is paused.
          val p = lastPlayer.get()
          if (p != null && p.playbackState == Player.STATE_READY) {
            preparePlayer(p)
          } else {
            playFirstMatching { p?.playbackState != Player.STATE_ENDED }
          }
        }
        VideoPlayType.PLAY_ONE_REPEAT -> {
          val p = lastPlayer.get()
          if (p != null) {
            preparePlayer(p)
          } else {
            playFirstMatching { true }
          }
        }
        // When the remembered player has ended, the next player in key order takes over; at the
        // last one nothing plays.
        VideoPlayType.PLAY_ONE_SEQUENTIAL -> {
          val p = lastPlayer.get()
          if (p != null) {
            if (p.playbackState == Player.STATE_ENDED) {
              val index = players.indexOfFirst { it.getPlayer() == p }
              val next = players.getOrNull(index + 1)?.getPlayer()
              if (next != null) {
                p.playWhenReady = false
                lastPlayer = SoftReference(next)
                preparePlayer(next)
              } else {
                // reached end
              }
            } else {
              preparePlayer(p)
            }
          } else {
            playFirstMatching { true }
          }
        }
        // Starts every player, skipping those that have already ended.
        VideoPlayType.PLAY_ALL_ONCE -> {
          for (player in players.mapNotNull { it.getPlayer() }) {
            if (player.playbackState != Player.STATE_ENDED) {
              preparePlayer(player)
            }
          }
        }
        VideoPlayType.PLAY_ALL_REPEAT -> {
          for (player in players.mapNotNull { it.getPlayer() }) {
            preparePlayer(player)
          }
        }
      }
    } else {
      for (player in players) {
        player.getPlayer()?.playWhenReady = false
      }
    }
  }

  /**
   * Only the first live player can start, and only if the filter passes; every other player is
   * paused, and lastPlayer changes only when one starts.
   */
  private fun playFirstMatching(filter: (Player?) -> Boolean) {
    for ((index, player) in players.mapNotNull { it.getPlayer() }.withIndex()) {
      if (index == 0 && filter(player)) {
        preparePlayer(player)
        lastPlayer = SoftReference(player)
      } else {
        player.playWhenReady = false
      }
    }
  }

  private fun preparePlayer(p: Player) {
    p.repeatMode = when (videoPlayType) {
      VideoPlayType.PLAY_ALL_ONCE,
      VideoPlayType.PLAY_ONE_SEQUENTIAL,
      VideoPlayType.PLAY_ONE_ONCE -> Player.REPEAT_MODE_OFF
      VideoPlayType.PLAY_ALL_REPEAT,
      VideoPlayType.PLAY_ONE_REPEAT -> Player.REPEAT_MODE_ONE
    }
    // An idle player is prepared, and an ended one seeks to the default position of its current
    // item so that it replays.
    if (p.playbackState == Player.STATE_IDLE) {
      p.prepare()
    } else if (p.playbackState == Player.STATE_ENDED) {
      p.seekTo(p.currentMediaItemIndex, C.TIME_UNSET)
    }
    val key = players.find { it.getPlayer() == p }?.key
    val resumePosition = if (key != null) resumePositions.remove(key) ?: C.TIME_UNSET else C.TIME_UNSET
    disposables.remove(p)?.dispose()
    // With a saved position, playWhenReady is not set here; the work goes to
    // doOnPlaybackStateReady, and any disposable it returns is kept so that a later prepare or
    // removal can cancel it.
    if (resumePosition != C.TIME_UNSET) {
      // pending to `prepared`
      val disposable = p.doOnPlaybackStateReady(SeekWhenReady(p, resumePosition))
      if (disposable != null) {
        disposables[p] = disposable
      }
    } else {
      p.playWhenReady = true
    }
  }

  /**
   * Re-adding the same player replaces its entry. Example: keys added as 2, 0, 1 end up ordered 0,
   * 1, 2, so playFirstMatching considers key 0 first.
   */
  fun addPlayer(index: Int, player: Player) {
    if (videoPlayType == VideoPlayType.PLAY_ONE_SEQUENTIAL) {
      player.addListener(listener)
    }
    players.removeIf { it.getPlayer() == player }
    players.add(PlayerReference(index, player))
    if (players.size > 1) {
      players.sortBy { it.key }
    }
    val p = lastPlayer.get()
    if (p == null || p.playbackState != Player.STATE_READY) {
      updatePlayback(playWhenReady)
    }
  }

  /**
   * An unregistered player is ignored; a ready player's position is saved under its key so that
   * re-adding the same key resumes there, and removing the remembered player triggers a new
   * selection.
   */
  fun removePlayer(player: Player) {
    val found = players.find { it.getPlayer() == player } ?: return
    val disposable = disposables.remove(player)
    disposable?.dispose()
    if (player.playbackState == Player.STATE_READY) {
      resumePositions[found.key] = player.currentPosition
    }
    player.playWhenReady = false
    player.removeListener(listener)
    players.remove(found)
    if (lastPlayer.get() == player) {
      lastPlayer.clear()
      updatePlayback(playWhenReady)
    }
  }

  private val listener = object : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
      if (playbackState == Player.STATE_ENDED) {
        updatePlayback(playWhenReady)
      }
    }
  }

  class Factory {
    private val mediators: HashMap<String, SoftReference<VideoPlayerMediator>> = HashMap()

    /**
     * A mediator that was reclaimed is replaced by a fresh one, so its saved positions and players
     * are lost.
     */
    fun instanceForBlock(block: Block): VideoPlayerMediator {
      val key = block.id
      val instance = mediators[key]?.get()
      if (instance != null) {
        return instance
      }
      val new = VideoPlayerMediator()
      mediators[key] = SoftReference(new)
      return new
    }
  }
}
