package li.yapp.sdk.features.atom

import li.yapp.sdk.run.AppRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The served Home tab (an atom page) draws its video A item near the end of the page: the item's
 * still comes from its record's image, and the item hands the pooled player of its record's video
 * to the block's mediator, which prepares it only then, so the player loads the served video.
 * (Under Robolectric nothing decodes the video, so the still stays on screen.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
class VideoItemTest {
    @get:Rule
    val run = AppRule()

    @Test
    fun videoItemShowsItsStillAndItsPlayerLoadsTheServedVideo() {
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

        // The video block lies below the first screens: the page is dragged up until the
        // player has asked for the served video.
        val video = "GET /files/video/intro.mp4"
        for (swipe in 0 until 16) {
            if (run.server().requests().contains(video)) break
            session.swipe("up")
            session.screenshot()
        }
        val requests = run.server().requests()
        assertTrue(requests.toString(), requests.contains("GET /asset/home/2.png"))
        assertTrue(requests.toString(), requests.contains(video))
        session.screenshot()
    }
}
