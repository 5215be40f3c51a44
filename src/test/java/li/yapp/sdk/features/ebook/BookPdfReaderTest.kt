package li.yapp.sdk.features.ebook

import android.app.DownloadManager
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.work.impl.WorkManagerImpl
import java.io.File
import li.yapp.sdk.core.util.YLAPIUtil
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
 * The PDF-file reader from the app's start: the third book of the series is a PDF file, which the
 * reader fetches from the server named in its manifest, keeps in the app's cache and shows page by
 * page; its manifest allows saving, and the reader's save button hands the file to the download
 * manager.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
class BookPdfReaderTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        WorkManagerImpl.setDelegate(null)
        server = StandInServer.start(File("data/example"), 0)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun thePdfBookOpensItsServedFileAndSavesItThroughTheDownloadManager() {
        val app = RuntimeEnvironment.getApplication()
        YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl())
        File(app.cacheDir, "summer.pdf.pdf").delete()
        val session = AppSession(app, File("target/test-app"))
        session.launch()
        awaitText(session, "More")
        session.tap("More")
        session.tap("Books")
        awaitText(session, "Garden Handbook")
        session.tap("Garden Handbook")
        awaitText(session, "Read")

        // The finger lifts on the third page of the series strip.
        val strip = find(session.current().window.decorView) as YLHorizontalScrollView
        val content = strip.getChildAt(0)
        strip.scrollTo(2 * (content.width - content.paddingLeft - content.paddingRight) / 3, 0)
        val now = SystemClock.uptimeMillis()
        strip.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
        awaitText(session, "Garden Handbook: Summer")
        session.tap("Read")

        // The manifest's file, fetched and opened: its title and the first of its three pages.
        val texts = awaitText(session, "1 - 1")
        assertTrue(texts.toString(), texts.contains("Garden Handbook: Summer"))
        assertTrue(server.requests().toString(), server.requests().contains("GET /api/book/b1-3/manifest"))
        assertTrue(server.requests().toString(), server.requests().contains("GET /files/book/b1-3/summer.pdf"))
        assertTrue(File(app.cacheDir, "summer.pdf.pdf").isFile)

        // The save button, right of the page range, enqueues the book's file.
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertEquals(0, downloads.requestCount)
        tapRightOf(session, "1 - 1")
        for (i in 0 until 100) {
            if (downloads.requestCount > 0) break
            session.waitFor(50)
            Thread.sleep(50)
        }
        assertEquals(1, downloads.requestCount)
        val request = shadowOf((0L..9L).firstNotNullOf { downloads.getRequest(it) })
        assertEquals(Uri.parse("${server.baseUrl()}/files/book/b1-3/summer.pdf"), request.uri)
        assertEquals("Garden Handbook: Summer", request.title)
    }

    private fun find(v: View): View? {
        if (v is YLHorizontalScrollView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }

    /** Clicks the button in the same row as [text], to its right. */
    private fun tapRightOf(session: AppSession, text: String) {
        val nodes = mutableListOf<SemanticsNode>()
        collect(session.current().window.decorView, nodes)
        val label = nodes.first { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { t -> t.text == text } == true }
        val row = label.boundsInRoot
        val button = nodes.filter { it.config.contains(SemanticsActions.OnClick) }
            .first { it.boundsInRoot.left >= row.right && it.boundsInRoot.top < row.bottom && it.boundsInRoot.bottom > row.top }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        session.waitFor(300)
    }

    private fun collect(v: View, into: MutableList<SemanticsNode>) {
        if (v is ViewRootForTest) collect(v.semanticsOwner.unmergedRootSemanticsNode, into)
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), into)
    }

    private fun collect(n: SemanticsNode, into: MutableList<SemanticsNode>) {
        into.add(n)
        n.children.forEach { collect(it, into) }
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
