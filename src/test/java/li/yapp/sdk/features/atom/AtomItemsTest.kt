package li.yapp.sdk.features.atom

import li.yapp.sdk.run.AppRule
import li.yapp.sdk.run.AppSession
import li.yapp.stub.server.StandInServer
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The served Home tab (an atom page) draws the horizontal A and B and the card C items of its
 * grids, each with the texts its records give; they lie below the first screen, so the page is
 * dragged up until they show.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
class AtomItemsTest {
    @get:Rule
    val run = AppRule()

    /** Horizontal A items show their one text beside the image; a tap runs the item's link. */
    @Test
    fun horizontalAItemsShowTheirTitlesAndOpenTheirLink() = withHome { session, server ->
        val seen = scrollUntil(session, listOf("Coffee tasting on Friday", "Latte art class"))
        assertTrue(seen.toString(), seen.containsAll(listOf("Coffee tasting on Friday", "Latte art class")))

        session.tap("Latte art class")
        assertTrue(server.requests().toString(), server.requests().any { it.contains("api/tab/scrollmenu/1") })
    }

    /** A tap on a horizontal A item sends the item's analytics event (its page and block) to the data hub. */
    @Test
    fun tappedItemSendsItsAnalyticsEvent() = withHome { session, server ->
        val sent = java.util.Collections.synchronizedList(mutableListOf<String>())
        server.on("POST", "/api/analytics") { _, _, body, _ -> sent.add(body); null }
        scrollUntil(session, listOf("Latte art class"))
        session.tap("Latte art class")
        assertTrue(sent.toString(), run.await { sent.any { it.contains("Atom:page1:block-events") } })
    }

    /** A horizontal B item shows its category and its title beside the image. */
    @Test
    fun horizontalBItemShowsCategoryAndTitle() = withHome { session, _ ->
        val seen = scrollUntil(session, listOf("Single origin", "Ethiopia Yirgacheffe"))
        assertTrue(seen.toString(), seen.containsAll(listOf("Single origin", "Ethiopia Yirgacheffe")))
    }

    /** A card C item shows its category, title and description beside the image. */
    @Test
    fun cardCItemShowsCategoryTitleAndDescription() = withHome { session, _ ->
        val texts = listOf("Interview", "From farm to cup", "How our beans are picked")
        val seen = scrollUntil(session, texts)
        assertTrue(seen.toString(), seen.containsAll(texts))
    }

    /** Starts the app on the example data and waits until its Home page has drawn its first blocks. */
    private fun withHome(body: (AppSession, StandInServer) -> Unit) {
        val session = run.launch()
        // The page loads over the network on real threads; each frame drawn lays out what has
        // arrived.
        for (attempt in 0 until 60) {
            if (session.texts().contains("Example page")) break
            Thread.sleep(100)
            session.waitFor(100)
            session.screenshot()
        }
        assertTrue(session.texts().toString(), session.texts().contains("Example page"))
        body(session, run.server())
    }

    /** Drags the page up until every one of [texts] has been on screen; returns all texts seen. */
    private fun scrollUntil(session: AppSession, texts: List<String>): Set<String> {
        val seen = session.texts().toMutableSet()
        for (swipe in 0 until 12) {
            if (seen.containsAll(texts)) break
            session.swipe("up")
            session.screenshot()
            seen += session.texts()
        }
        return seen
    }
}
