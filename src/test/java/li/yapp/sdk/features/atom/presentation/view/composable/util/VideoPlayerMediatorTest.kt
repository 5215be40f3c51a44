package li.yapp.sdk.features.atom.presentation.view.composable.util

import androidx.media3.common.C
import androidx.media3.common.Player
import java.lang.reflect.Proxy
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance.VideoPlayType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules by which the videos of one block take turns: which player the mediator starts when
 * playing is allowed, that scrolling pauses them, that a video taken off screen resumes where it
 * stood once its new player is ready, and that in sequence mode the next video follows the one
 * that ended.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerMediatorTest {

    @Test
    fun playOneOnceStartsOnlyTheFirstVideoAndScrollingPausesIt() {
        val mediator = VideoPlayerMediator()
        val first = FakePlayer()
        val second = FakePlayer()
        mediator.addPlayer(0, first.player)
        mediator.addPlayer(1, second.player)
        // Nothing plays before playing is allowed.
        assertFalse(first.playWhenReady)

        mediator.playWhenReady = true
        assertTrue(first.prepared)
        assertTrue(first.playWhenReady)
        assertEquals(Player.REPEAT_MODE_OFF, first.repeatMode)
        assertFalse(second.prepared)
        assertFalse(second.playWhenReady)

        // The container scrolls: every video pauses.
        mediator.playWhenReady = false
        assertFalse(first.playWhenReady)
        assertFalse(second.playWhenReady)
    }

    @Test
    fun aVideoTakenOffScreenResumesWhereItStoodOnceItsNewPlayerIsReady() {
        val mediator = VideoPlayerMediator()
        mediator.videoPlayType = VideoPlayType.PLAY_ONE_REPEAT
        mediator.playWhenReady = true
        val old = FakePlayer()
        mediator.addPlayer(3, old.player)
        assertEquals(Player.REPEAT_MODE_ONE, old.repeatMode)
        old.changeState(Player.STATE_READY)
        old.position = 4_200L
        mediator.removePlayer(old.player)
        assertFalse(old.playWhenReady)

        // The same item comes back on another player: it waits for it to be ready, then seeks.
        val again = FakePlayer()
        mediator.addPlayer(3, again.player)
        assertTrue(again.prepared)
        assertFalse(again.playWhenReady)
        assertEquals(C.TIME_UNSET, again.seekedTo)
        again.changeState(Player.STATE_READY)
        assertEquals(4_200L, again.seekedTo)
        assertTrue(again.playWhenReady)
    }

    @Test
    fun inSequenceTheNextVideoStartsWhenThePlayingOneEnds() {
        val mediator = VideoPlayerMediator()
        mediator.videoPlayType = VideoPlayType.PLAY_ONE_SEQUENTIAL
        val first = FakePlayer()
        val second = FakePlayer()
        mediator.addPlayer(0, first.player)
        mediator.addPlayer(1, second.player)
        mediator.playWhenReady = true
        assertTrue(first.playWhenReady)
        assertFalse(second.playWhenReady)

        first.changeState(Player.STATE_ENDED)
        assertFalse(first.playWhenReady)
        assertTrue(second.prepared)
        assertTrue(second.playWhenReady)

        // The last one ending leaves playback stopped at the end.
        second.changeState(Player.STATE_ENDED)
        assertFalse(first.playWhenReady)
    }

    /** A player that keeps the state the mediator sets and tells its listeners of state changes. */
    private class FakePlayer {
        var playbackState = Player.STATE_IDLE
        var playWhenReady = false
        var repeatMode = Player.REPEAT_MODE_OFF
        var prepared = false
        var position = 0L
        var seekedTo = C.TIME_UNSET
        private val listeners = mutableListOf<Player.Listener>()

        val player: Player = Proxy.newProxyInstance(
            Player::class.java.classLoader,
            arrayOf(Player::class.java),
        ) { proxy, method, args ->
            when (method.name) {
                "getPlaybackState" -> playbackState
                "getPlayWhenReady" -> playWhenReady
                "setPlayWhenReady" -> { playWhenReady = args[0] as Boolean; null }
                "setRepeatMode" -> { repeatMode = args[0] as Int; null }
                "getRepeatMode" -> repeatMode
                "prepare" -> { prepared = true; null }
                "getCurrentPosition" -> position
                "getCurrentMediaItemIndex" -> 0
                "seekTo" -> { seekedTo = args.last() as Long; null }
                "addListener" -> { listeners += args[0] as Player.Listener; null }
                "removeListener" -> { listeners -= args[0] as Player.Listener; null }
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "toString" -> "FakePlayer"
                else -> throw UnsupportedOperationException(method.name)
            }
        } as Player

        fun changeState(state: Int) {
            playbackState = state
            for (listener in listeners.toList()) listener.onPlaybackStateChanged(state)
        }
    }
}
