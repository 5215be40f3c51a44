package li.yapp.sdk.features.ebook

import android.app.DownloadManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import java.io.File
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity
import li.yapp.sdk.run.AppRule
import li.yapp.sdk.run.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
    @get:Rule
    val run = AppRule()

    @Test
    fun thePdfBookOpensItsServedFileAndSavesItThroughTheDownloadManager() {
        val app = run.application()
        val server = run.server()
        File(app.cacheDir, "summer.pdf.pdf").delete()
        val session = run.launch()
        awaitText(session, "More")
        session.tap("More")
        session.tap("Books")
        awaitText(session, "Garden Handbook")
        session.tap("Garden Handbook")
        awaitText(session, "Read")

        // The series strip, swiped on to its third book.
        session.swipe("left")
        session.swipe("left")
        awaitText(session, "Garden Handbook: Summer")
        session.tap("Read")

        // The manifest's file, fetched and opened: its title, the first of its three pages and that
        // page drawn by the PDF renderer.
        val reader = session.current()
        assertEquals(YLBookReaderActivity::class.java, reader.javaClass)
        awaitUntil(session) { hasDescription(reader.window.decorView, "ページ1の画像") }
        val texts = session.texts()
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
        awaitUntil(session) { downloads.requestCount > 0 }
        assertEquals(1, downloads.requestCount)
        val request = shadowOf((0L..9L).firstNotNullOf { downloads.getRequest(it) })
        assertEquals(Uri.parse("${server.baseUrl()}/files/book/b1-3/summer.pdf"), request.uri)
        assertEquals("Garden Handbook: Summer", request.title)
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
    private fun awaitText(session: AppSession, text: String) = awaitUntil(session) { session.texts().contains(text) }

    private fun awaitUntil(session: AppSession, done: () -> Boolean) {
        val reached = run.await { done() }
        assertTrue("not reached on ${session.current().javaClass.simpleName}: ${session.texts()}", reached)
    }
}
