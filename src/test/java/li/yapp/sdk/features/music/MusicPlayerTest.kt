package li.yapp.sdk.features.music

import androidx.work.impl.WorkManagerImpl
import java.io.File
import li.yapp.music.presentation.view.MusicFragmentImpl
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.run.AppSession
import li.yapp.stub.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The music player from the app's start: the More item's music link (api/tab/music/1) opens the
 * player in the main screen's music container with the served tracks, and the main screen's state
 * becomes the music player's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
class MusicPlayerTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        WorkManagerImpl.setDelegate(null)
        server = StandInServer.start(File("data/example"), 0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun moreItemOpensThePlayerWithTheServedTracks() {
        val app = RuntimeEnvironment.getApplication()
        YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl())
        val session = AppSession(app, File("target/test-app"))
        session.launch()
        awaitText(session, "More")
        session.tap("More")
        session.tap("Music player")
        val texts = awaitText(session, "Slow Train Home")

        val activity = session.current() as YLMainActivity
        val player = activity.supportFragmentManager.findFragmentById(R.id.music_player_container)
        assertTrue(player.toString(), player is MusicFragmentImpl)
        assertEquals(listOf("Harbour Lights", "Slow Train Home"), (player as MusicFragmentImpl).entries.map { it.title })
        assertTrue(texts.toString(), texts.containsAll(listOf("Evening playlist", "Harbour Lights", "The Quiet Tides", "Mara Lind")))
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /api/tab/music/1") })
        val state = activity.viewModel.uiState.value
        assertTrue(state.toString(), state is YLMainViewModel.UiState.Content.MusicPlayer && state.isVisible)
        // The step that opened the player is taken back: the More list shows under it again.
        assertTrue(texts.toString(), texts.contains("Flip home"))
    }

    private fun awaitText(session: AppSession, text: String): List<String> {
        for (i in 0 until 100) {
            if (session.texts().contains(text)) break
            Thread.sleep(50)
            session.waitFor(50)
        }
        return session.texts()
    }
}
