package li.yapp.sdk.features.animationlayout

import android.widget.ViewFlipper
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeVerticalFragment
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
 * The vertical animated home from the app's start: the More item's link (animation "vertical")
 * loads the layout's settings and the cells' images from the server; the first cell shows, and
 * after a few seconds the second one slides in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
class VerticalHomeTest {
    @get:Rule
    val run = AppRule()

    @Test
    fun moreItemOpensTheVerticalHomeWhoseCellsFollowEachOther() {
        val session = AnimatedHomes.openFromMore(run, "Vertical home")

        var home: YLHomeVerticalFragment? = null
        for (i in 0 until 100) {
            home = AnimatedHomes.find<YLHomeVerticalFragment>(session)
            if (home?.entries?.isNotEmpty() == true) break
            Thread.sleep(50)
            session.waitFor(50)
        }
        assertNotNull(home)
        assertEquals(listOf("News", "Profile", "Health"), home!!.entries.map { it.title })
        val flipper = home.requireView() as ViewFlipper
        assertEquals(3, flipper.childCount)
        assertEquals(0, flipper.displayedChild)
        for (i in 0 until 100) {
            if (run.server().requests().any { it.startsWith("GET /asset/home/1.png") }) break
            Thread.sleep(50)
            session.waitFor(10)
        }
        assertTrue(run.server().requests().toString(), run.server().requests().any { it.startsWith("GET /asset/home/1.png") })

        session.waitFor(3200)
        assertEquals(1, flipper.displayedChild)
    }
}
