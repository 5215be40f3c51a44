package li.yapp.sdk.features.news.presentation

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.work.impl.WorkManagerImpl
import java.io.File
import java.util.Collections
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment
import li.yapp.sdk.run.AppSession
import li.yapp.stub.server.StandInServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The news detail page (J23) from the app's start: the More item "News" opens the page of
 * api/tab/pr/1/10, which shows the served title and body; a tap on its like button sends the like
 * of that page (its tab and id) to the server, and the button then shows it liked.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1400dp-xhdpi")
class NewsDetailTest {
    private lateinit var server: StandInServer
    private val likes = Collections.synchronizedList(mutableListOf<String>())

    @Before
    fun startServer() {
        WorkManagerImpl.setDelegate(null)
        server = StandInServer.start(File("data/example"), 0)
        server.on("POST", "/api/pr/like") { _, _, body, _ ->
            likes.add(body)
            StandInServer.Response.json(200, "{}")
        }
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun theNewsPageShowsItsTitleAndBodyAndALikeReachesTheServer() {
        val app = RuntimeEnvironment.getApplication() as Application
        YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl())
        val session = AppSession(app, File("target/test-app/news-detail"))
        session.launch()
        awaitText(session, "More")
        session.tap("More")
        awaitText(session, "News")
        session.tap("News")

        val texts = awaitText(session, "Spring tea fair opens")
        assertTrue(texts.toString(), texts.contains("The spring tea fair opens on Saturday at the main shop, with tastings of the new leaves."))
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /api/tab/pr/1/10") })
        assertNotNull(find((session.current() as FragmentActivity).supportFragmentManager, YLPrDetailFragment::class.java))

        session.tap("\u2661 0")
        val after = awaitText(session, "\u2665 1")
        assertTrue(after.toString(), after.contains("\u2665 1"))
        assertEquals(1, likes.size)
        val body = JSONObject(likes[0])
        assertEquals("1", body.getString("tabbarId"))
        assertEquals("news-10", body.getString("id"))
    }

    private fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? {
        for (f in manager.fragments) {
            if (type.isInstance(f)) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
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
