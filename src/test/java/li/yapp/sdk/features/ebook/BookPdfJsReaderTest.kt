package li.yapp.sdk.features.ebook

import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity
import li.yapp.sdk.features.ebook.presentation.view.customview.YLHorizontalScrollView
import li.yapp.sdk.run.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The pdf.js web reader from the app's start: the second book of the series reads in the viewer
 * page that its manifest names, on the stand-in server, with the manifest's utm parameters.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
class BookPdfJsReaderTest {
    @get:Rule
    val run = AppRule()

    @Test
    fun theSecondBookOpensTheViewerPageOfItsManifest() {
        val session = run.launch()
        val server = run.server()
        run.openBook(session)

        // The finger lifts on the second page of the series strip.
        val strip = find(session.current().window.decorView) as YLHorizontalScrollView
        val content = strip.getChildAt(0)
        strip.scrollTo((content.width - content.paddingLeft - content.paddingRight) / 3, 0)
        val now = SystemClock.uptimeMillis()
        strip.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
        run.awaitText("Garden Handbook: Autumn")
        session.tap("Read")

        run.await {
            val activity = session.current()
            activity is YLPdfJsReaderActivity && shadowOf(activity.binding.webView).lastLoadedUrl != null
        }
        val reader = session.current() as YLPdfJsReaderActivity
        assertTrue(server.requests().toString(), server.requests().contains("GET /api/book/b1-2/manifest"))
        val loaded = Uri.parse(shadowOf(reader.binding.webView).lastLoadedUrl)
        assertEquals(Uri.parse(server.baseUrl()).authority, loaded.authority)
        assertEquals("/pages/pdfjs/viewer.html", loaded.path)
        assertEquals("files/guide.pdf", loaded.getQueryParameter("file"))
        assertEquals("app", loaded.getQueryParameter("utm_source"))
        assertEquals("book", loaded.getQueryParameter("utm_medium"))
    }

    private fun find(v: View): View? {
        if (v is YLHorizontalScrollView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
}
