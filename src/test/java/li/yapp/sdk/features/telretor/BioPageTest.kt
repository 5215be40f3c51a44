package li.yapp.sdk.features.telretor

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.di.factory.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.presentation.view.customview.YLAutoCompleteTextView
import li.yapp.sdk.features.telretor.data.SearchBarHistoryRepository
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment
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
 * The free-layout page (J24) from the app's start: the More item "Profile page" opens the page of
 * api/tab/bio/1, which shows its cells (an image at its own shape, the texts under it); a search in
 * its search bar opens the result page (a web page, in the tab web view) and keeps the words in the
 * search bar's history.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1400dp-xhdpi")
class BioPageTest {
    @get:Rule
    val run = AppRule()

    @Test
    fun theProfilePageShowsItsCellsAndItsSearchBarKeepsTheWordsSearched() {
        val app = run.application()
        val session = run.launch()
        run.awaitText("More")
        session.tap("More")
        run.awaitText("Profile page")
        session.tap("Profile page")

        val texts = run.awaitText("Welcome")
        assertTrue(texts.toString(), texts.containsAll(listOf("Welcome", "A free-layout page.")))
        assertTrue(run.server().requests().toString(), run.server().requests().any { it.startsWith("GET /api/tab/bio/1") })
        val main = session.current() as FragmentActivity
        val page = find(main.supportFragmentManager, YLBioFragment::class.java)
        assertNotNull(page)

        // the cell's image (320×240) keeps its shape at the cell's width, its title under it on screen
        val image = findView(page!!.requireView(), ImageView::class.java)!!
        assertTrue(run.await { image.drawable != null && image.width > 0 })
        assertEquals(image.width * 0.75, image.height.toDouble(), 2.0)
        val title = IntArray(2).also { (image.parent as ViewGroup).getChildAt(1).getLocationOnScreen(it) }
        assertTrue(title[1] < main.window.decorView.height)

        // the search bar: the words typed go after its link, and the result page opens
        val field = findView(main.window.decorView, YLAutoCompleteTextView::class.java)
        assertNotNull("the page shows its search bar", field)
        assertEquals("Search", field!!.hint.toString())
        field.setText("green tea")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        session.settle()
        var tab: TabWebViewFragment? = null
        for (i in 0 until 50) {
            tab = find(main.supportFragmentManager, TabWebViewFragment::class.java)
            if (tab != null) break
            session.waitFor(50)
        }
        assertNotNull("the result page opens", tab)
        val detail = tab!!.childFragmentManager.fragments[0] as YLCustomDetailFragment
        assertEquals("https://example.com/search?q=green+tea", shadowOf(detail.webView as WebView).lastLoadedUrl)

        // the words are kept in the history of that search bar
        val history = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
            .searchBarHistoryRepository.get() as SearchBarHistoryRepository
        var keywords = emptyList<String>()
        for (i in 0 until 50) {
            keywords = runBlocking { history.find("https://example.com/search?q=").getOrThrow().map { it.keyword } }
            if (keywords.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals(listOf("green tea"), keywords)
    }

    private fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? {
        for (f in manager.fragments) {
            if (type.isInstance(f)) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    private fun <T : View> findView(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findView(view.getChildAt(i), type)?.let { return it }
        }
        return null
    }
}
