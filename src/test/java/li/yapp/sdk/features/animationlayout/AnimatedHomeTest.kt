package li.yapp.sdk.features.animationlayout

import android.widget.ImageView
import android.widget.ListView
import androidx.core.view.ViewCompat
import androidx.work.impl.WorkManagerImpl
import java.io.File
import li.yapp.sdk.R
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeHorizontalFragment
import li.yapp.stub.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The animated home from the app's start: the More item's link (function 1, animation id 1) loads
 * the layout's settings and the horizontal home takes the served cells.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
class AnimatedHomeTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        WorkManagerImpl.setDelegate(null)
        server = StandInServer.start(File("data/example"), 0)
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun moreItemOpensTheHorizontalHomeWithTheServedCells() {
        val session = AnimatedHomes.openFromMore(server, "Animated home")

        var home: YLHomeHorizontalFragment? = null
        for (i in 0 until 300) {
            home = AnimatedHomes.find<YLHomeHorizontalFragment>(session)
            if (home?.entries != null) break
            Thread.sleep(50)
            session.waitFor(50)
        }
        // The link's last path segment is the function, its "id" the animation id.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /api/tab/animation/1/1") })
        val entries = home?.entries
        assertEquals(listOf("News", "Profile"), entries?.map { it.title })
        assertEquals(server.baseUrl() + "/asset/home/1.png", entries?.first()?.content?.src)
        // The two cells share the list's height.
        assertTrue(home!!.cellHeight > 0)
        assertEquals(home.requireView().height / 2, home.cellHeight)
        // The cells show: each loads its image from the served address into its image view.
        val list = ViewCompat.requireViewById<ListView>(home.requireView(), R.id.list)
        for (i in 0 until 300) {
            if (list.childCount == 2 && (0 until 2).all { cellImage(list, it).drawable != null }) break
            Thread.sleep(50)
            session.waitFor(50)
        }
        assertEquals(2, list.childCount)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /asset/home/2.png") })
        assertTrue((0 until 2).all { cellImage(list, it).drawable != null })
    }

    private fun cellImage(list: ListView, position: Int): ImageView =
        ViewCompat.requireViewById(list.getChildAt(position)!!, R.id.image_view)
}
