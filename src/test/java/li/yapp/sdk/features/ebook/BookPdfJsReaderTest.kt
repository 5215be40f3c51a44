package li.yapp.sdk.features.ebook

import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.work.impl.WorkManagerImpl
import java.io.File
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity
import li.yapp.sdk.features.ebook.presentation.view.customview.YLHorizontalScrollView
import li.yapp.sdk.run.AppSession
import li.yapp.stub.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        WorkManagerImpl.setDelegate(null)
        server = StandInServer.start(File("data/example"), 0)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun theSecondBookOpensTheViewerPageOfItsManifest() {
        val app = RuntimeEnvironment.getApplication()
        YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl())
        val session = AppSession(app, File("target/test-app"))
        session.launch()
        awaitText(session, "More")
        session.tap("More")
        session.tap("Books")
        awaitText(session, "Garden Handbook")
        session.tap("Garden Handbook")
        awaitText(session, "Read")

        // The finger lifts on the second page of the series strip.
        val strip = find(session.current().window.decorView) as YLHorizontalScrollView
        val content = strip.getChildAt(0)
        strip.scrollTo((content.width - content.paddingLeft - content.paddingRight) / 3, 0)
        val now = SystemClock.uptimeMillis()
        strip.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
        awaitText(session, "Garden Handbook: Autumn")
        session.tap("Read")

        var activity = session.current()
        for (i in 0 until 100) {
            if (activity is YLPdfJsReaderActivity && shadowOf(activity.binding.webView).lastLoadedUrl != null) break
            session.waitFor(50)
            Thread.sleep(50)
            activity = session.current()
        }
        val reader = activity as YLPdfJsReaderActivity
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

    /** The app loads over the network on its own threads: waits (up to 10 s) until [text] shows. */
    private fun awaitText(session: AppSession, text: String): List<String> {
        var i = 0
        while (i++ < 100 && !session.texts().contains(text)) {
            Thread.sleep(50)
            session.waitFor(50)
        }
        return session.texts()
    }
}
