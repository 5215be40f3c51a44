package li.yapp.sdk.features.ebook

import android.app.Activity
import android.app.DownloadManager
import android.net.Uri
import android.os.Looper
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
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity
import li.yapp.sdk.features.ebook.presentation.view.customview.YLHorizontalScrollView
import li.yapp.sdk.run.AppSession
import li.yapp.stub.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The PDF-file reader from the app's start: the third book of the series is a PDF file, which the
 * reader fetches from the server named in its manifest, keeps in the app's cache and shows page by
 * page; its manifest allows saving, and the reader's save button hands the file to the download
 * manager.
 *
 * Why the driver alone does not get there under Robolectric: the reader's pager gives its pages the
 * size it measured (onSizeChanged), so a PDF page is first composed at 0 x 0 and shows a spinning
 * loading indicator until it is laid out again at its real size. Compose does that re-layout in the
 * view's draw pass (dispatchDraw -> measureAndLayout), and nothing draws the window under Robolectric;
 * meanwhile the indicator's infinite animation asks for frame after frame, and Robolectric's vsync
 * moves the clock on with each, so idling the main looper (the driver's tap and waitFor) never ends.
 * From the "Read" tap on, this test runs the main looper task by task, for a bounded time, and lays
 * the Compose views out as a display's frames would (measureAndLayoutForTest, as Compose's own test
 * rule does).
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

        // "Read" opens the reader activity, which the test starts itself and then runs step by step.
        val detail = session.current()
        click(detail.window.decorView, "Read")
        var next = shadowOf(detail).nextStartedActivity
        for (i in 0 until 200) {
            if (next != null) break
            shadowOf(Looper.getMainLooper()).runOneTask()
            next = shadowOf(detail).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        }
        assertEquals(YLBookReaderActivity::class.java.name, next!!.component!!.className)
        val reader: Activity = Robolectric.buildActivity(YLBookReaderActivity::class.java, next).setup().get()

        // The manifest's file, fetched and opened: its title, the first of its three pages and that
        // page drawn by the PDF renderer.
        stepUntil(reader) { hasDescription(reader.window.decorView, "ページ1の画像") }
        val texts = texts(reader.window.decorView)
        assertTrue(texts.toString(), texts.contains("Garden Handbook: Summer"))
        assertTrue(texts.toString(), texts.contains("1 - 1"))
        assertTrue(hasDescription(reader.window.decorView, "ページ1の画像"))
        assertTrue(server.requests().toString(), server.requests().contains("GET /api/book/b1-3/manifest"))
        assertTrue(server.requests().toString(), server.requests().contains("GET /files/book/b1-3/summer.pdf"))
        assertTrue(File(app.cacheDir, "summer.pdf.pdf").isFile)

        // The save button, right of the page range, enqueues the book's file.
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        assertEquals(0, downloads.requestCount)
        tapRightOf(reader.window.decorView, "1 - 1")
        stepUntil(reader) { downloads.requestCount > 0 }
        assertEquals(1, downloads.requestCount)
        val request = shadowOf((0L..9L).firstNotNullOf { downloads.getRequest(it) })
        assertEquals(Uri.parse("${server.baseUrl()}/files/book/b1-3/summer.pdf"), request.uri)
        assertEquals("Garden Handbook: Summer", request.title)
    }

    /**
     * Runs the main looper one task at a time (each frame, each posted result), with short real
     * pauses for the app's network and drawing threads, until [done] holds or 15 s have passed.
     */
    private fun stepUntil(activity: Activity, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        val looper = shadowOf(Looper.getMainLooper())
        while (!done() && System.currentTimeMillis() < end) {
            for (i in 0 until 20) if (!looper.isIdle) looper.runOneTask()
            layOut(activity.window.decorView)
            if (looper.isIdle) looper.idleFor(java.time.Duration.ofMillis(16)) else Thread.sleep(5)
            Thread.sleep(5)
        }
        assertTrue("not reached on ${activity.javaClass.simpleName}: ${texts(activity.window.decorView)}", done())
    }

    /** Lays out each Compose view that has a pending measure or layout, as its next drawn frame would. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layOut(v: View) {
        if (v is ViewRootForTest && v.hasPendingMeasureOrLayout) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layOut(v.getChildAt(i))
    }

    private fun findText(v: View, text: String): View? {
        if (v.visibility != View.VISIBLE) return null
        if (v is android.widget.TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun find(v: View): View? {
        if (v is YLHorizontalScrollView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }

    /** Clicks the view or Compose node that shows [text] (or its nearest clickable ancestor), without idling. */
    private fun click(root: View, text: String) {
        var view = findText(root, text)
        while (view != null && !view.isClickable) view = view.parent as? View
        if (view != null) {
            view.performClick()
            return
        }
        val nodes = mutableListOf<SemanticsNode>()
        collect(root, nodes)
        var node: SemanticsNode? = nodes.first { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { t -> t.text == text } == true }
        while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Clicks the button in the same row as [text], to its right. */
    private fun tapRightOf(root: View, text: String) {
        val nodes = mutableListOf<SemanticsNode>()
        collect(root, nodes)
        val label = nodes.first { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { t -> t.text == text } == true }
        val row = label.boundsInRoot
        val button = nodes.filter { it.config.contains(SemanticsActions.OnClick) }
            .first { it.boundsInRoot.left >= row.right && it.boundsInRoot.top < row.bottom && it.boundsInRoot.bottom > row.top }
        button.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun texts(root: View): List<String> {
        val nodes = mutableListOf<SemanticsNode>()
        collect(root, nodes)
        return nodes.flatMap { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } }
    }

    private fun hasDescription(root: View, description: String): Boolean {
        val nodes = mutableListOf<SemanticsNode>()
        collect(root, nodes)
        return nodes.any { it.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }?.contains(description) == true }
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
