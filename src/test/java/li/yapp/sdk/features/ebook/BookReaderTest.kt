package li.yapp.sdk.features.ebook

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.TextLayoutResult
import li.yapp.sdk.run.AppRule
import li.yapp.sdk.run.AppSession
import li.yapp.sdk.run.RunningApp
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The image-page reader from the app's start: the book's "Read" button opens its served pages, whose
 * images coil3 fetches from the server and draws;
 * the page reached is saved in the app's database and the book opens there again.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1200dp-xhdpi")
class BookReaderTest {
    @get:Rule
    val run = AppRule()

    @Test
    fun theReaderShowsTheServedPagesAndResumesAtThePageReached() {
        val session = run.launch()
        val server = run.server()
        run.openBook(session)
        session.tap("Read")

        // The served manifest: its title, and its first page of four.
        var texts = run.awaitText("1 - 1")
        assertTrue(texts.toString(), texts.contains("Garden Handbook: Spring"))
        // The title stands in the middle of the bar at the top.
        val root = session.current().window.decorView
        val title = findNode(root) { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text == "Garden Handbook: Spring" } == true }!!
        val layout = mutableListOf<TextLayoutResult>().also { title.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }[0]
        assertEquals(root.width / 2f, title.boundsInRoot.left + (layout.getLineLeft(0) + layout.getLineRight(0)) / 2, 2f)
        // The first page's image, fetched from the server by coil3, is drawn (its description shows once loaded).
        awaitImage(session, "ページ1の画像")
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /files/book/b1-1/p1.png") })
        assertTrue(server.requests().toString(), server.requests().any { it == "GET /api/book/b1-1/manifest" })

        // The slider moves the reader to the third page.
        setSlider(session, 2f)
        texts = run.awaitText("3 - 3")
        assertTrue(texts.toString(), texts.contains("3 - 3"))
        awaitImage(session, "ページ3の画像")

        // Closed and opened again, the book resumes at the third page.
        session.back()
        run.awaitText("Read")
        session.tap("Read")
        texts = run.awaitText("3 - 3")
        assertTrue(texts.toString(), texts.contains("3 - 3"))
        assertEquals(2, server.requests().count { it == "GET /api/book/b1-1/manifest" })
    }

    /** A vertically scrolled book reopens at the page that a page down reached. */
    @Test
    fun aVerticalBookResumesAtThePageScrolledTo() {
        val data = RunningApp.copyOf(File("data/example"), File("target/test-data/vertical-book"))
        val manifest = File(data, "api/book/b1-1/manifest.json")
        manifest.writeText(manifest.readText().replace("\"horizontal\"", "\"vertical\""))
        val session = run.data(data).launch()
        run.openBook(session)
        session.tap("Read")
        run.awaitText("1 - 1")
        session.swipe("up")
        session.swipe("up")
        session.back()
        run.awaitText("Read")
        session.tap("Read")
        val texts = run.awaitText("2 - 2")
        assertTrue(texts.toString(), texts.contains("2 - 2"))
    }

    /** Sets the reader's page slider as a drag that ends on [value] would (the slider's own action). */
    private fun setSlider(session: AppSession, value: Float) {
        val node = findNode(session.current().window.decorView) { it.config.contains(SemanticsActions.SetProgress) } ?: error("no slider")
        node.config[SemanticsActions.SetProgress].action!!.invoke(value)
        session.waitFor(300)
    }

    private fun findNode(v: View, test: (SemanticsNode) -> Boolean): SemanticsNode? {
        if (v is ViewRootForTest) findNode(v.semanticsOwner.unmergedRootSemanticsNode, test)?.let { return it }
        if (v is ViewGroup) for (i in 0 until v.childCount) findNode(v.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun findNode(n: SemanticsNode, test: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (test(n)) n else n.children.firstNotNullOfOrNull { findNode(it, test) }

    /** Waits (up to 30 s) until a page image described as [description] is drawn, i.e. its painter has loaded. */
    private fun awaitImage(session: AppSession, description: String) {
        assertTrue("no image \"$description\"", run.await { hasDescription(session.current().window.decorView, description) })
    }

    private fun hasDescription(v: View, description: String): Boolean {
        if (v is ViewRootForTest && hasDescription(v.semanticsOwner.unmergedRootSemanticsNode, description)) return true
        if (v is ViewGroup) for (i in 0 until v.childCount) if (hasDescription(v.getChildAt(i), description)) return true
        return false
    }

    private fun hasDescription(n: SemanticsNode, description: String): Boolean =
        n.config.getOrElseNullable(SemanticsProperties.ContentDescription) { null }?.contains(description) == true ||
            n.children.any { hasDescription(it, description) }
}

/** From the start: More, Books, the series "Garden Handbook", whose detail shows its Read button. */
internal fun AppRule.openBook(session: AppSession) {
    awaitText("More")
    session.tap("More")
    session.tap("Books")
    awaitText("Garden Handbook")
    session.tap("Garden Handbook")
    awaitText("Read")
}
