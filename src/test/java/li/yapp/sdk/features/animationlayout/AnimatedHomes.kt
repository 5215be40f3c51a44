package li.yapp.sdk.features.animationlayout

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import li.yapp.sdk.run.AppRule
import li.yapp.sdk.run.AppSession
import org.junit.Assert.assertTrue

/** The steps that the animated-home tests share: the app's start, the More item, the home's fragment. */
internal object AnimatedHomes {

    /** Starts the app of [run], opens More and taps [item]. */
    fun openFromMore(run: AppRule, item: String): AppSession {
        val session = run.launch()
        run.awaitText("More")
        session.tap("More")
        session.tap(item)
        return session
    }

    /**
     * Opens [item] from More and waits until its home of type [T] shows its first cell ([state] 1),
     * every cell's image loaded from the server.
     */
    inline fun <reified T : Fragment> openStarted(run: AppRule, item: String, crossinline state: (T) -> Int): T {
        val session = openFromMore(run, item)
        assertTrue(run.await { find<T>(session)?.let(state) == 1 })
        assertTrue(run.server().requests().toString(), run.server().requests().any { it.startsWith("GET /asset/home/3.png") })
        return find<T>(session)!!
    }

    /** The fragment of type [T] on the current screen, searched through the child fragments too. */
    inline fun <reified T : Fragment> find(session: AppSession): T? {
        val activity = session.current() as? FragmentActivity ?: return null
        return findIn(activity.supportFragmentManager.fragments, T::class.java)
    }

    fun <T : Fragment> findIn(fragments: List<Fragment>, type: Class<T>): T? {
        for (fragment in fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment)
            findIn(fragment.childFragmentManager.fragments, type)?.let { return it }
        }
        return null
    }

    fun flingLeft(view: View) {
        val t = SystemClock.uptimeMillis()
        val y = view.height / 2f
        val x = view.width * 0.8f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..5) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 60f, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 360f, y, 0))
    }
}
