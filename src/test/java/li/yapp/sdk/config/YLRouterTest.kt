/*
 * Tests the router's link mapping in a plain Application context. The API host is stored in shared
 * preferences before each test because relative links are resolved against it.
 * getFragmentClassWithArgument returns a pair of fragment class and argument Bundle, or null when
 * no screen fits. shouldOpenOutOfApp classifies a Uri by its scheme, and Action.fromKey maps a key
 * string to an action.
 */
package li.yapp.sdk.config

import android.app.Application
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.atom.presentation.view.AtomFragment
import li.yapp.sdk.features.legal.presentation.YLLegalFragment
import li.yapp.sdk.features.redirect.presentation.view.YLRedirectFragment
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment
import li.yapp.sdk.model.gson.YLCommonEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Which screen a link maps to, and which links belong to other apps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YLRouterTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtTheApiHost() {
        // The stored host carries a port, and that port shows up in the resolved relative link
        // below. This shows the stored value, not the host of the absolute links, is what relative
        // links use.
        YLAPIUtil.setHostToSharedPreferences(context, "http://api.example:8080")
    }

    /**
     * The result is null for unknown kinds and for non-web schemes, hence the ?. and !! at the
     * call sites.
     */
    private fun screenOf(url: String) = YLRouter.getFragmentClassWithArgument(context, url)

    @Test
    fun apiLinksMapByTheirKindSegment() {
        // The absolute links use a host without the stored port and still map, with the segment
        // after /api/tab/ choosing the fragment.
        assertEquals(AtomFragment::class.java, screenOf("https://api.example/api/tab/atom/1")?.first)
        assertEquals(YLScrollMenuFragment::class.java, screenOf("https://api.example/api/tab/scrollmenu/2")?.first)
        assertEquals(YLLegalFragment::class.java, screenOf("https://api.example/api/tab/legal/1")?.first)
        assertEquals(YLRedirectFragment::class.java, screenOf("https://api.example/api/tab/redirect/9")?.first)
        assertNull(screenOf("https://api.example/api/tab/unknownkind/1"))
    }

    @Test
    fun aRelativeLinkIsTakenOnTheApiHostAndCarriedInTheEntry() {
        val (screen, arguments) = screenOf("api/tab/legal/1")!!
        assertEquals(YLLegalFragment::class.java, screen)
        // The entry argument is a JSON string, decoded here with Gson into the common entry type.
        val entry = Gson().fromJson(arguments.getString("entry"), YLCommonEntry::class.java)
        assertEquals("http://api.example:8080/api/tab/legal/1", entry.urlLink)
    }

    @Test
    fun aWebPageOpensInTheTabWebViewThatClosesItselfOnly() {
        val (screen, arguments) = screenOf("https://www.example/page")!!
        assertEquals(TabWebViewFragment::class.java, screen)
        assertEquals("https://www.example/page", arguments.getString(TabWebViewFragment.ARGS_URL))
        // A default of true is passed to getBoolean, so a missing key fails the assertion instead
        // of passing on a default false.
        assertEquals(false, arguments.getBoolean(TabWebViewFragment.ARGS_FINISH_ACTIVITY_ON_DISMISS, true))
    }

    @Test
    fun nonWebLinksMapToNoScreen() {
        assertNull(screenOf("native:/action/copy"))
        assertNull(screenOf("tel:0123"))
    }

    @Test
    fun linksOfOtherAppsAreToldApart() {
        assertEquals(YLRouter.OutOfAppUrlType.NONE, YLRouter.shouldOpenOutOfApp(context, Uri.parse("https://a.example/")))
        // A native scheme yields NONE, just like a web link. Dial and mail links get their own
        // types, and other schemes give OTHER.
        assertEquals(YLRouter.OutOfAppUrlType.NONE, YLRouter.shouldOpenOutOfApp(context, Uri.parse("native:/action/copy")))
        assertEquals(YLRouter.OutOfAppUrlType.DIAL, YLRouter.shouldOpenOutOfApp(context, Uri.parse("tel:0123")))
        assertEquals(YLRouter.OutOfAppUrlType.MAIL, YLRouter.shouldOpenOutOfApp(context, Uri.parse("mailto:a@b.example")))
        assertEquals(YLRouter.OutOfAppUrlType.OTHER, YLRouter.shouldOpenOutOfApp(context, Uri.parse("market://details?id=x")))
    }

    @Test
    fun actionKeysResolveAndUnknownKeysAreNotImplemented() {
        assertEquals(YLRouter.Action.OPEN_BROWSER, YLRouter.Action.fromKey("open_browser"))
        // Both an empty key and "none" fall to NOT_IMPLEMENTED.
        assertEquals(YLRouter.Action.NOT_IMPLEMENTED, YLRouter.Action.fromKey(""))
        assertEquals(YLRouter.Action.NOT_IMPLEMENTED, YLRouter.Action.fromKey("none"))
    }
}
