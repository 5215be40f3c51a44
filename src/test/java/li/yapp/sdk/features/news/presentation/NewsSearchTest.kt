package li.yapp.sdk.features.news.presentation

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.work.impl.WorkManagerImpl
import app.di.factory.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.presentation.view.customview.YLAutoCompleteTextView
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.news.data.YLPrSearchHistoryRepository
import li.yapp.sdk.features.news.presentation.view.YLPrSearchActivity
import li.yapp.sdk.run.AppSession
import li.yapp.stub.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The news search (J23) from the app's start: the More item "News search" opens the news page
 * whose search bar opens the news search screen with the words typed; it lists the results of the
 * search feed, keeps the query in the news search history (Room), and a picked result ends the
 * screen with that result's link.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1400dp-xhdpi")
class NewsSearchTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        WorkManagerImpl.setDelegate(null)
        server = StandInServer.start(File("data/example"), 0)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun theSearchShowsTheResultsAndRemembersTheQuery() {
        val app = RuntimeEnvironment.getApplication() as Application
        YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl())
        val session = AppSession(app, File("target/test-app/news-search"))
        session.launch()
        awaitText(session, "More")
        session.tap("More")
        awaitText(session, "News search")
        session.tap("News search")

        var field: YLAutoCompleteTextView? = null
        for (i in 0 until 100) {
            field = findView(session.current().window.decorView, YLAutoCompleteTextView::class.java)
            if (field != null) break
            session.waitFor(50)
        }
        assertNotNull("the news page shows its search bar", field)
        field!!.setText("tea")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        session.settle()

        val texts = awaitText(session, "New green tea blends")
        val search = session.current()
        assertTrue(search.toString(), search is YLPrSearchActivity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Spring tea fair opens", "New green tea blends")))
        assertTrue(server.requests().toString(), server.requests().any { it == "GET /api/tab/pr/1/search?q=tea" })

        // the query is kept in the news search history of that search address
        val history = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
            .prSearchHistoryRepositoryProvider.get() as YLPrSearchHistoryRepository
        var titles = emptyList<String>()
        for (i in 0 until 50) {
            titles = runBlocking { history.find("api/tab/pr/1/search?q=").getOrThrow().map { it.title } }
            if (titles.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals(listOf("tea"), titles)

        // a picked result ends the screen with its link
        session.tap("Spring tea fair opens")
        assertTrue(search.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        assertTrue(shadowOf(search).resultIntent.getStringExtra(YLPrSearchActivityResultCallback.EXTRA_LINK)!!.contains("api/tab/pr/1/10"))
    }

    private fun <T : View> findView(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findView(view.getChildAt(i), type)?.let { return it }
        }
        return null
    }

    /** The app loads over the network on its own threads: waits (up to 10 s) until [text] shows. */
    private fun awaitText(session: AppSession, text: String): List<String> {
        for (i in 0 until 100) {
            if (session.texts().contains(text)) break
            Thread.sleep(50)
            session.waitFor(50)
        }
        return session.texts()
    }
}
