package li.yapp.sdk.features.animationlayout

import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeCircleFadeFragment
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeMosaicFragment
import li.yapp.sdk.run.AppRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The circle-fade and the mosaic animated homes from the app's start: the More item's link
 * (animation "circlefade" or "mosaic") loads the layout's settings and every cell's image from the
 * server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
class CircleFadeAndMosaicHomeTest {
    @get:Rule
    val run = AppRule()

    /** The first cell shows, and a fling to the left fades the second one in. */
    @Test
    fun moreItemOpensTheCircleFadeHomeAndAFlingShowsTheNextCell() {
        val home = AnimatedHomes.openStarted(run, "Circle-fade home", YLHomeCircleFadeFragment::animationState)
        assertEquals(listOf("News", "Profile", "Health"), home.feed.entry.map { it.title })
        assertEquals(3, home.frames.count { it != null })
        assertEquals(0, home.frameIndex)

        AnimatedHomes.flingLeft(home.requireView())
        run.session().waitFor(1500)
        assertEquals(1, home.frameIndex)
        assertEquals(1, home.animationState)
    }

    /** The first cell sharpens from a mosaic to the image, and a fling to the left brings the second one in the same way. */
    @Test
    fun moreItemOpensTheMosaicHomeAndAFlingShowsTheNextCell() {
        val home = AnimatedHomes.openStarted(run, "Mosaic home", YLHomeMosaicFragment::animationState)
        assertEquals(1, home.tileSize)
        assertEquals(listOf("News", "Profile", "Health"), home.feed.entry.map { it.title })
        assertEquals(3, home.frames.count { it != null })
        assertEquals(0, home.frameIndex)

        AnimatedHomes.flingLeft(home.requireView())
        assertEquals(1, home.frameIndex)
        assertEquals(2, home.animationState)
        run.session().waitFor(1500)
        assertEquals(1, home.animationState)
        assertEquals(1, home.tileSize)
    }
}
