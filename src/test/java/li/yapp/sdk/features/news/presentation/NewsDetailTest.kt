package li.yapp.sdk.features.news.presentation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.util.Collections
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment
import li.yapp.sdk.run.AppRule
import li.yapp.stub.server.StandInServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
    @get:Rule
    val run = AppRule()
    private val likes = Collections.synchronizedList(mutableListOf<String>())
    @Volatile private var likeStatus = 200

    @Before
    fun serve() {
        run.server().on("POST", "/api/pr/like") { _, _, body, _ ->
            likes.add(body)
            StandInServer.Response.json(likeStatus, "{}")
        }
    }

    @Test
    fun theNewsPageShowsItsTitleAndBodyAndALikeReachesTheServer() {
        val session = run.launch()
        run.awaitText("More")
        session.tap("More")
        run.awaitText("News")
        session.tap("News")

        val texts = run.awaitText("Spring tea fair opens")
        assertTrue(texts.toString(), texts.contains("The spring tea fair opens on Saturday at the main shop, with tastings of the new leaves."))
        assertTrue(run.server().requests().toString(), run.server().requests().any { it.startsWith("GET /api/tab/pr/1/10") })
        assertNotNull(find((session.current() as FragmentActivity).supportFragmentManager, YLPrDetailFragment::class.java))

        session.tap("\u2661 0")
        val after = run.awaitText("\u2665 1")
        assertTrue(after.toString(), after.contains("\u2665 1"))
        assertEquals(1, likes.size)
        val body = JSONObject(likes[0])
        assertEquals("1", body.getString("tabbarId"))
        assertEquals("news-10", body.getString("id"))
    }

    /** A like that the server refuses (404) leaves the button as it was. */
    @Test
    fun aRefusedLikeLeavesTheButtonUnliked() {
        likeStatus = 404
        val session = run.launch()
        run.awaitText("More")
        session.tap("More")
        run.awaitText("News")
        session.tap("News")
        run.awaitText("\u2661 0")
        session.tap("\u2661 0")
        assertTrue(run.await { likes.size == 1 })
        session.waitFor(500)
        assertTrue(session.texts().toString(), session.texts().contains("\u2661 0"))
    }

    private fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? {
        for (f in manager.fragments) {
            if (type.isInstance(f)) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }
}
