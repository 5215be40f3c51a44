package li.yapp.sdk.features.music

import android.content.Context
import android.content.ContextWrapper
import androidx.work.impl.WorkManagerImpl
import java.io.File
import li.yapp.music.presentation.view.MusicFragmentImpl
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.music.presentation.MusicPlayerManager
import li.yapp.sdk.run.AppSession
import li.yapp.stub.server.StandInServer
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The music player manager's branches on the started main screen: a player module that cannot be
 * loaded (a build without it) shows nothing and leaves the screen's state as it was; a shown
 * player that is deleted (the player's close button) leaves the container and reports Deleted,
 * which takes the screen back to its main content.
 */
@RunWith(RobolectricTestRunner::class)
class MusicPlayerRulesTest {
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
    fun aFailedLoadLeavesTheStateAndDeletingReportsDeleted() {
        val app = RuntimeEnvironment.getApplication()
        YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl())
        val session = AppSession(app, File("target/test-app"))
        session.launch()
        awaitText(session, "More")
        val activity = session.current() as YLMainActivity
        val url = server.baseUrl() + "/api/tab/music/1"
        assertTrue(activity.viewModel.uiState.value is YLMainViewModel.UiState.Content.Main)

        // A class loader that has no player module.
        val base = activity.baseContext
        val withoutModule = object : ClassLoader(base.classLoader) {
            override fun loadClass(name: String, resolve: Boolean): Class<*> {
                if (name.startsWith("li.yapp.music.")) throw ClassNotFoundException(name)
                return super.loadClass(name, resolve)
            }
        }
        setBase(activity, object : ContextWrapper(base) {
            override fun getClassLoader(): ClassLoader = withoutModule
        })
        try {
            assertTrue(MusicPlayerManager(activity).showMusicPlayer(url))
            session.waitFor(300)
        } finally {
            setBase(activity, base)
        }
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.music_player_container))
        assertTrue(activity.viewModel.uiState.value.toString(), activity.viewModel.uiState.value is YLMainViewModel.UiState.Content.Main)

        MusicPlayerManager(activity).showMusicPlayer(url)
        awaitText(session, "Harbour Lights")
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.music_player_container) is MusicFragmentImpl)
        assertTrue(activity.viewModel.uiState.value is YLMainViewModel.UiState.Content.MusicPlayer)

        session.tap("Close")
        session.waitFor(300)
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.music_player_container))
        assertTrue(activity.viewModel.uiState.value.toString(), activity.viewModel.uiState.value is YLMainViewModel.UiState.Content.Main)
        assertTrue(session.texts().toString(), !session.texts().contains("Harbour Lights"))
    }

    private fun setBase(activity: YLMainActivity, base: Context) {
        ContextWrapper::class.java.getDeclaredField("mBase").apply { isAccessible = true }.set(activity, base)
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
