package li.yapp.sdk.features.news.presentation

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import app.di.factory.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.presentation.view.customview.YLAutoCompleteTextView
import li.yapp.sdk.features.news.data.YLPrSearchHistoryRepository
import li.yapp.sdk.features.news.presentation.view.YLPrSearchActivity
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
 * The news search (J23) from the app's start: the More item "News search" opens the news page
 * whose search bar opens the news search screen with the words typed; it lists the results of the
 * search feed, keeps the query in the news search history (Room), and a picked result ends the
 * screen with that result's link.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1400dp-xhdpi")
class NewsSearchTest {
    @get:Rule
    val run = AppRule()

    @Test
    fun theSearchShowsTheResultsAndRemembersTheQuery() {
        val app = run.application()
        val session = run.launch()
        run.awaitText("More")
        session.tap("More")
        run.awaitText("News search")
        session.tap("News search")

        var field: YLAutoCompleteTextView? = null
        for (i in 0 until 100) {
            field = findView(session.current().window.decorView, YLAutoCompleteTextView::class.java)
            if (field != null) break
            session.waitFor(50)
        }
        assertNotNull("the news page shows its search bar", field)
        field!!.setText("tea")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        session.settle()

        val texts = run.awaitText("New green tea blends")
        val search = session.current()
        assertTrue(search.toString(), search is YLPrSearchActivity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Spring tea fair opens", "New green tea blends")))
        assertTrue(run.server().requests().toString(), run.server().requests().any { it == "GET /api/tab/pr/1/search?q=tea" })

        // the query is kept in the news search history of that search address
        val history = ((app as GeneratedComponentManager<*>).generatedComponent() as AppComponent)
            .prSearchHistoryRepositoryProvider.get() as YLPrSearchHistoryRepository
        var titles = emptyList<String>()
        for (i in 0 until 50) {
            titles = runBlocking { history.find("api/tab/pr/1/search?q=").getOrThrow().map { it.title } }
            if (titles.isNotEmpty()) break
            Thread.sleep(50)
        }
        assertEquals(listOf("tea"), titles)

        // a picked result ends the screen with its link
        session.tap("Spring tea fair opens")
        assertTrue(search.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        assertTrue(shadowOf(search).resultIntent.getStringExtra(YLPrSearchActivityResultCallback.EXTRA_LINK)!!.contains("api/tab/pr/1/10"))
    }

    private fun <T : View> findView(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findView(view.getChildAt(i), type)?.let { return it }
        }
        return null
    }
}
