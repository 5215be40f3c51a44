package li.yapp.sdk.features.telretor

import android.app.Application
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.features.telretor.view.dialog.YLTelreTorDialog
import li.yapp.sdk.run.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The free-layout popup (J24) from the app's start: the More item "Profile popup" links to the
 * native callback action with the bio page; the app fetches the page and shows its valid entries
 * in a popup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
class BioPopupTest {
    @get:Rule
    val run = AppRule()
    private val app: Application get() = run.application()

    @Test
    fun profilePopupShowsTheEntriesOfTheBioPage() {
        val session = run.session()
        val main = session.launch()
        // the link of the More item, opened through the app's router as the item does
        (app as BaseApplication).router.startActivity(main, "native:/action/callback?url=api/tab/bio/1")
        var dialog: YLTelreTorDialog? = null
        for (i in 0 until 50) {
            session.settle()
            dialog = (session.current() as FragmentActivity).supportFragmentManager
                .fragments.filterIsInstance<YLTelreTorDialog>().firstOrNull()
            if (dialog?.view != null) break
            Thread.sleep(50)
        }
        assertTrue(run.server().requests().any { it.startsWith("GET /api/tab/bio/1") })
        val texts = ArrayList<String>()
        collect(dialog!!.requireView(), texts)
        assertTrue(texts.toString(), texts.containsAll(listOf("Welcome", "A free-layout page.")))
        assertEquals(false, dialog.cancelled)
    }

    private fun collect(v: View, texts: MutableList<String>) {
        if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode, texts)
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), texts)
    }

    private fun walk(n: SemanticsNode, texts: MutableList<String>) {
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotEmpty()) texts.add(it.text) }
        n.children.forEach { walk(it, texts) }
    }
}
