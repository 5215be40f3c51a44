package li.yapp.sdk.features.music

import android.content.Context
import android.content.ContextWrapper
import li.yapp.music.presentation.view.MusicFragmentImpl
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel
import li.yapp.sdk.features.music.presentation.MusicPlayerManager
import li.yapp.sdk.run.AppRule
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The music player manager's branches on the started main screen: a player module that cannot be
 * loaded (a build without it) shows nothing and leaves the screen's state as it was; a shown
 * player that is deleted (the player's close button) leaves the container and reports Deleted,
 * which takes the screen back to its main content.
 */
@RunWith(RobolectricTestRunner::class)
class MusicPlayerRulesTest {
    @get:Rule
    val run = AppRule()

    @Test
    fun aFailedLoadLeavesTheStateAndDeletingReportsDeleted() {
        val session = run.launch()
        run.awaitText("More")
        val activity = session.current() as YLMainActivity
        val url = run.server().baseUrl() + "/api/tab/music/1"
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
        run.awaitText("Harbour Lights")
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
}
