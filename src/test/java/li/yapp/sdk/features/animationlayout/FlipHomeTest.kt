package li.yapp.sdk.features.animationlayout

import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFlipAnimationFragment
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
 * The flip animated home from the app's start: the More item's link (animation "flip") loads the
 * layout's settings and the cells' images from the server; the first cell's page shows, and after
 * a few seconds the page turns over to the second cell.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
class FlipHomeTest {
    @get:Rule
    val run = AppRule()

    @Test
    fun moreItemOpensTheFlipHomeWhosePagesTurnOver() {
        val session = AnimatedHomes.openFromMore(run, "Flip home")

        var home: YLHomeFlipAnimationFragment? = null
        for (i in 0 until 100) {
            home = AnimatedHomes.find<YLHomeFlipAnimationFragment>(session)
            if ((home?.adapter?.count ?: 0) > 0) break
            Thread.sleep(50)
            session.waitFor(50)
        }
        assertNotNull(home)
        val adapter = home!!.adapter!!
        assertEquals(listOf("News", "Profile", "Health"), adapter.mItems.map { (it as YLHomeJSON.Entry).title })
        val pager = home.viewPager!!
        assertEquals(0, pager.currentItem)
        for (i in 0 until 100) {
            if (run.server().requests().any { it.startsWith("GET /asset/home/1.png") }) break
            Thread.sleep(50)
            session.waitFor(10)
        }
        assertTrue(run.server().requests().toString(), run.server().requests().any { it.startsWith("GET /asset/home/1.png") })

        session.waitFor(3200)
        assertEquals(1, pager.currentItem)
    }
}
