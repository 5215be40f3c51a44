package li.yapp.sdk.features.animationlayout

import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeCircleFadeFragment
import li.yapp.sdk.run.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The circle-fade animated home from the app's start: the More item's link (animation
 * "circlefade") loads the layout's settings and every cell's image from the server; the first
 * cell shows, and a fling to the left fades the second one in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
class CircleFadeHomeTest {
    @get:Rule
    val run = AppRule()

    @Test
    fun moreItemOpensTheCircleFadeHomeAndAFlingShowsTheNextCell() {
        val session = AnimatedHomes.openFromMore(run, "Circle-fade home")

        var home: YLHomeCircleFadeFragment? = null
        for (i in 0 until 200) {
            home = AnimatedHomes.find<YLHomeCircleFadeFragment>(session)
            if (home?.animationState == 1) break
            Thread.sleep(50)
            session.waitFor(50)
        }
        assertNotNull(home)
        assertEquals(1, home!!.animationState)
        assertEquals(listOf("News", "Profile", "Health"), home.feed.entry.map { it.title })
        assertEquals(3, home.frames.count { it != null })
        assertTrue(run.server().requests().toString(), run.server().requests().any { it.startsWith("GET /asset/home/3.png") })
        assertEquals(0, home.frameIndex)

        AnimatedHomes.flingLeft(home.requireView())
        session.waitFor(1500)
        assertEquals(1, home.frameIndex)
        assertEquals(1, home.animationState)
    }
}
