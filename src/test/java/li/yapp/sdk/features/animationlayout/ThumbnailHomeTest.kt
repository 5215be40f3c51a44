package li.yapp.sdk.features.animationlayout

import android.graphics.drawable.ColorDrawable
import android.widget.ListView
import androidx.core.view.ViewCompat
import li.yapp.sdk.R
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeThumbnailFragment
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
 * The thumbnail animated home from the app's start: the More item's link (animation "thumbnail",
 * function 1, animation id 2) loads the layout's settings, and the rows show the served cells'
 * titles, parted by the app's list divider colour.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
class ThumbnailHomeTest {
    @get:Rule
    val run = AppRule()

    @Test
    fun moreItemOpensTheThumbnailHomeWithTheServedRows() {
        val session = AnimatedHomes.openFromMore(run, "Thumbnail home")

        val texts = run.awaitText("Health")
        assertTrue(texts.toString(), texts.containsAll(listOf("News", "Profile", "Health")))
        assertTrue(run.server().requests().toString(), run.server().requests().any { it.startsWith("GET /api/tab/animation/1/2") })

        val home = AnimatedHomes.find<YLHomeThumbnailFragment>(session)
        assertNotNull(home)
        val setting = home!!.adapter.setting
        assertNotNull(setting)
        val list = ViewCompat.requireViewById<ListView>(home.requireView(), R.id.list)
        assertEquals(setting!!.listDividerColor, (list.divider as ColorDrawable).color)
    }
}
