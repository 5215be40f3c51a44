package li.yapp.sdk.features.music

import li.yapp.music.presentation.view.MusicFragmentImpl
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel
import li.yapp.sdk.run.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The music player from the app's start: the More item's music link (api/tab/music/1) opens the
 * player in the main screen's music container with the served tracks, and the main screen's state
 * becomes the music player's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
class MusicPlayerTest {
    @get:Rule
    val run = AppRule()

    @Test
    fun moreItemOpensThePlayerWithTheServedTracks() {
        val session = run.launch()
        run.awaitText("More")
        session.tap("More")
        session.tap("Music player")
        val texts = run.awaitText("Slow Train Home")

        val activity = session.current() as YLMainActivity
        val player = activity.supportFragmentManager.findFragmentById(R.id.music_player_container)
        assertTrue(player.toString(), player is MusicFragmentImpl)
        assertEquals(listOf("Harbour Lights", "Slow Train Home"), (player as MusicFragmentImpl).entries.map { it.title })
        assertTrue(texts.toString(), texts.containsAll(listOf("Evening playlist", "Harbour Lights", "The Quiet Tides", "Mara Lind")))
        assertTrue(run.server().requests().toString(), run.server().requests().any { it.startsWith("GET /api/tab/music/1") })
        val state = activity.viewModel.uiState.value
        assertTrue(state.toString(), state is YLMainViewModel.UiState.Content.MusicPlayer && state.isVisible)
        // The step that opened the player is taken back: the More list shows under it again.
        assertTrue(texts.toString(), texts.contains("Flip home"))
    }
}
