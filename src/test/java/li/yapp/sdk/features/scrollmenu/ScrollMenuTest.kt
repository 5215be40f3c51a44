/*
 * Launches the app, opens the "Menu" tab and checks that a resumed YLScrollMenuFragment shows the
 * served items. It then taps "Web" and checks three things: a resumed YLCustomDetailFragment
 * appears, the server saw the custom page request, and the page's WebView loaded the link's
 * address.
 */
package li.yapp.sdk.features.scrollmenu

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import li.yapp.sdk.run.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The scroll menu (J25) from the app's start: the "Menu" tab shows the bar of the served menu;
 * choosing "Web" shows that item's sub-page, the web content of its link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
class ScrollMenuTest {
    @get:Rule
    val run = AppRule()

    @Test
    fun aChosenItemShowsItsSubPage() {
        val session = run.launch()
        session.tap("Menu")
        val manager = (session.current() as FragmentActivity).supportFragmentManager
        // The fragment may be nested in child managers, so it is looked up recursively.
        assertNotNull("the scroll menu is open", find<YLScrollMenuFragment>(manager))
        assertTrue(session.texts().toString(), session.texts().containsAll(listOf("Profile", "Terms", "Web")))

        session.tap("Web")
        val page = find<YLCustomDetailFragment>(manager)
        assertNotNull("the Web item shows its web content sub-page", page)
        assertTrue(run.server().requests().any { it.startsWith("GET /api/tab/custom/1") })
        // The Robolectric shadow records the last URL handed to the WebView. The `!!` relies on
        // the assertNotNull just above.
        assertEquals("https://example.com/", shadowOf(page!!.webView as WebView).lastLoadedUrl)
    }

    /**
     * A reified wrapper, so callers write find<T>(manager) without passing a Class.
     */
    private inline fun <reified T : Fragment> find(manager: FragmentManager): T? =
        find(manager, T::class.java)

    /**
     * The search is depth-first and checks each fragment before its children. Only a resumed
     * fragment matches, so one of the right type that is paused or stopped is skipped. The first
     * match wins, and null means none was found.
     */
    private fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? {
        for (f in manager.fragments) {
            if (type.isInstance(f) && f.isResumed) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }
}
