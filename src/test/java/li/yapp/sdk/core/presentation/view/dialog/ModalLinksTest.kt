package li.yapp.sdk.core.presentation.view.dialog

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment
import li.yapp.sdk.features.legal.presentation.YLLegalFragment
import li.yapp.sdk.run.AppRule
import li.yapp.sdk.run.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The native links of the modal containers (J08): the bottom sheet from the app's start: the More item "Terms in a sheet" links to the
 * native bottom-sheet action with the legal page; the sheet shows that page under its drag knob.
 * While it shows, it takes over every link: the link opens full screen, the sheet reports it and
 * closes; a cancel reports no link. A modal transition to web content opens the tab web view in
 * the full-screen modal.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the example's More list shows all its items.
@Config(qualifiers = "w400dp-h1400dp-xhdpi")
class ModalLinksTest {
    @get:Rule
    val run = AppRule()
    private val app: Application get() = run.application()

    @Test
    fun theMoreItemShowsTheLegalPageInTheSheetAndALinkInItOpensFullScreen() {
        val session = run.launch()
        run.awaitText("More")
        session.tap("More")
        run.awaitText("Terms in a sheet")
        session.tap("Terms in a sheet")

        val main = session.current() as FragmentActivity
        val sheet = awaitSheet(session, main)
        assertTrue(run.server().requests().toString(), run.server().requests().any { it.startsWith("GET /api/tab/legal/1") })
        run.awaitText("Privacy policy")
        assertTrue(texts(sheet.requireView()).containsAll(listOf("Terms of use", "Privacy policy", "(c) Example Inc.")))
        // a screen of the app (not web content) keeps the drag knob
        assertEquals(View.VISIBLE, sheet.requireView().findViewById<View>(li.yapp.sdk.R.id.knob_bar)!!.visibility)

        var reported: String? = "none"
        main.supportFragmentManager.setFragmentResultListener(
            YLFragmentBaseBottomSheetDialog.REQUEST_KEY_REDIRECT_TRANSITION, main
        ) { _, bundle -> reported = bundle.getString(YLFragmentBaseBottomSheetDialog.EX_TRANSITION_URL) }

        // the legal page's second entry, chosen in the sheet
        val legal = find(sheet.childFragmentManager, YLLegalFragment::class.java)!!
        val list = legal.requireView().findViewById<ListView>(li.yapp.sdk.R.id.list)!!
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1))
        session.settle()
        session.waitFor(300)

        assertEquals("https://example.com/privacy", reported)
        assertTrue(session.newest() is FullScreenFragmentActivity)
        assertNull("the sheet closed", main.supportFragmentManager.findFragmentByTag("bottom-sheet-dialog"))
    }

    @Test
    fun webContentHidesTheKnobAndItsCloseButtonClosesTheSheetACancelReportsNoLink() {
        val session = run.session()
        val main = session.launch() as FragmentActivity
        run.awaitText("More")
        val router = (app as BaseApplication).router

        // a link without its target opens nothing
        router.startActivity(main, "native:/action/bottom_sheet?url=")
        session.settle()
        assertNull(main.supportFragmentManager.findFragmentByTag("bottom-sheet-dialog"))

        // an API link of the app's host is web content: the tab web view, without the knob
        router.startActivity(main, "native:/action/bottom_sheet?url=" + run.server().baseUrl() + "/api/tab/custom/1")
        val web = awaitSheet(session, main)
        assertEquals(View.GONE, web.requireView().findViewById<View>(li.yapp.sdk.R.id.knob_bar)!!.visibility)
        assertNotNull(find(web.childFragmentManager, TabWebViewFragment::class.java))
        clickDescribed(web.requireView(), "close")
        session.settle()
        session.waitFor(300)
        assertNull("the web view's close button closes the sheet", main.supportFragmentManager.findFragmentByTag("bottom-sheet-dialog"))
        assertTrue("the main screen stays", !main.isFinishing)

        // a cancelled sheet reports no link
        var reported: String? = "none"
        main.supportFragmentManager.setFragmentResultListener(
            YLFragmentBaseBottomSheetDialog.REQUEST_KEY_REDIRECT_TRANSITION, main
        ) { _, bundle ->
            reported = if (bundle.containsKey(YLFragmentBaseBottomSheetDialog.EX_TRANSITION_URL)) bundle.getString(YLFragmentBaseBottomSheetDialog.EX_TRANSITION_URL) else "no key"
        }
        router.startActivity(main, "native:/action/bottom_sheet?url=api/tab/legal/1")
        val sheet = awaitSheet(session, main)
        sheet.requireDialog().cancel()
        session.settle()
        assertNull(reported)
    }

    @Test
    fun aModalTransitionToWebContentOpensTheTabWebViewFullScreen() {
        val session = run.session()
        val main = session.launch() as FragmentActivity
        run.awaitText("More")
        (app as BaseApplication).router.startActivity(
            main, "native:/action/transition_modal?url=" + run.server().baseUrl() + "/api/tab/custom/1"
        )
        for (i in 0 until 100) {
            session.settle()
            if (session.newest() is FullScreenFragmentActivity) break
            Thread.sleep(50)
        }
        val modal = session.newest() as FullScreenFragmentActivity
        val web = find(modal.supportFragmentManager, TabWebViewFragment::class.java)
        assertNotNull("the tab web view shows in the modal", web)
        assertEquals(run.server().baseUrl() + "/api/tab/custom/1", web!!.requireArguments().getString(TabWebViewFragment.ARGS_URL))
    }

    @Test
    fun aRecreatedSheetShowsItsPageOnce() {
        val session = run.session()
        val main = session.launch() as FragmentActivity
        run.awaitText("More")
        (app as BaseApplication).router.startActivity(main, "native:/action/bottom_sheet?url=api/tab/legal/1")
        awaitSheet(session, main)
        // A rotation: the sheet's page is restored, not added a second time.
        main.recreate()
        session.settle()
        val sheet = awaitSheet(session, session.current() as FragmentActivity)
        assertEquals(1, sheet.childFragmentManager.fragments.size)
    }

    private fun awaitSheet(session: AppSession, activity: FragmentActivity): YLFragmentBaseBottomSheetDialog {
        var sheet: YLFragmentBaseBottomSheetDialog? = null
        for (i in 0 until 100) {
            session.settle()
            sheet = activity.supportFragmentManager.findFragmentByTag("bottom-sheet-dialog") as? YLFragmentBaseBottomSheetDialog
            if (sheet?.view != null) break
            Thread.sleep(50)
        }
        assertNotNull("the sheet shows", sheet?.view)
        return sheet!!
    }

    private fun <T : Fragment> find(manager: FragmentManager, type: Class<T>): T? {
        for (f in manager.fragments) {
            if (type.isInstance(f)) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    /** Clicks the Compose node under [v] described as [description] (the web view's tool bar). */
    private fun clickDescribed(v: View, description: String) {
        fun node(n: SemanticsNode): SemanticsNode? {
            if (n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true) return n
            return n.children.firstNotNullOfOrNull { node(it) }
        }
        fun walk(v: View): Boolean {
            if (v is ViewRootForTest) {
                var n = node(v.semanticsOwner.unmergedRootSemanticsNode)
                while (n != null && !n.config.contains(SemanticsActions.OnClick)) n = n.parent
                if (n != null) {
                    n.config[SemanticsActions.OnClick].action!!.invoke()
                    return true
                }
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) if (walk(v.getChildAt(i))) return true
            return false
        }
        assertTrue("nothing is described as $description", walk(v))
    }

    private fun texts(v: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE && v.text.isNotEmpty()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(v)
        return out
    }
}
