package li.yapp.sdk.features.animationlayout

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.WorkManagerImpl
import java.io.File
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeCircleFadeFragment
import li.yapp.sdk.run.AppSession
import li.yapp.stub.server.StandInServer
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
 * The circle-fade animated home from the app's start: the More item's link (animation
 * "circlefade") loads the layout's settings and every cell's image from the server; the first
 * cell shows, and a fling to the left fades the second one in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
class CircleFadeHomeTest {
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
    fun moreItemOpensTheCircleFadeHomeAndAFlingShowsTheNextCell() {
        val app = RuntimeEnvironment.getApplication()
        YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl())
        val session = AppSession(app, File("target/test-app"))
        session.launch()
        awaitText(session, "More")
        session.tap("More")
        session.tap("Circle-fade home")

        var home: YLHomeCircleFadeFragment? = null
        for (i in 0 until 200) {
            home = findHome(session)
            if (home?.animationState == 1) break
            Thread.sleep(50)
            session.waitFor(50)
        }
        assertNotNull(home)
        assertEquals(1, home!!.animationState)
        assertEquals(listOf("News", "Profile", "Health"), home.feed.entry.map { it.title })
        assertEquals(3, home.frames.count { it != null })
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /asset/home/3.png") })
        assertEquals(0, home.frameIndex)

        flingLeft(home.requireView())
        session.waitFor(1500)
        assertEquals(1, home.frameIndex)
        assertEquals(1, home.animationState)
    }

    private fun flingLeft(view: View) {
        val t = SystemClock.uptimeMillis()
        val y = view.height / 2f
        val x = view.width * 0.8f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..5) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 60f, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 360f, y, 0))
    }

    private fun findHome(session: AppSession): YLHomeCircleFadeFragment? {
        val activity = session.current() as? FragmentActivity ?: return null
        return findIn(activity.supportFragmentManager.fragments)
    }

    private fun findIn(fragments: List<Fragment>): YLHomeCircleFadeFragment? {
        for (fragment in fragments) {
            if (fragment is YLHomeCircleFadeFragment) return fragment
            findIn(fragment.childFragmentManager.fragments)?.let { return it }
        }
        return null
    }

    private fun awaitText(session: AppSession, text: String) {
        for (i in 0 until 100) {
            if (session.texts().contains(text)) break
            Thread.sleep(50)
            session.waitFor(50)
        }
    }
}
