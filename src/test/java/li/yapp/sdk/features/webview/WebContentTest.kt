package li.yapp.sdk.features.webview

import android.app.Application
import android.content.Intent
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.io.File
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import li.yapp.sdk.features.webview.presentation.view.YLPDFFragment
import li.yapp.sdk.run.AppRule
import li.yapp.sdk.view.activity.YLWebActivity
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
 * Web content (J26) from the app's start: the link of the More item "Web page" opens the custom detail screen,
 * which reads its settings from the API and loads the page they name; a PDF the page offers is
 * downloaded and shown over it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h720dp-xhdpi")
class WebContentTest {
    @get:Rule
    val run = AppRule()
    private val app: Application get() = run.application()

    @Test
    fun webPageFromTheMoreMenuLoadsTheConfiguredPage() {
        val session = run.session()
        val main = session.launch()
        // the link of the More item "Web page", opened through the app's router as the item does
        (app as BaseApplication).router.startActivity(main, YLAPIUtil.getAbsoluteUrl(app, "api/tab/custom/1"))
        session.settle()

        val fragment = findCustomDetail((session.current() as FragmentActivity).supportFragmentManager)
        assertNotNull("the web content screen is open", fragment)
        assertTrue(run.server().requests().any { it.startsWith("GET /api/tab/custom/1") })
        val webView = shadowOf(fragment!!.webView as WebView)
        // the first link of the settings; example.com is not an own host: no device headers
        assertEquals("https://example.com/", webView.lastLoadedUrl)
        assertTrue(webView.lastAdditionalHttpHeaders.isEmpty())

        // a page on the app's own host gets the device-id headers, another host none
        val activity = session.current()
        val own = fragment.getExtraHeaders(activity, YLAPIUtil.getAbsoluteUrl(app, "page.html"))
        assertEquals("3", own["X-UDID-VERSION"])
        assertTrue(own["X-UDID"].orEmpty().isNotEmpty())
        assertTrue(fragment.getExtraHeaders(activity, "https://shop.example/page.html").isEmpty())

        // a PDF the page offers for download is fetched and shown over the page
        webView.downloadListener.onDownloadStart(YLAPIUtil.getAbsoluteUrl(app, "files/guide.pdf"), "", "", "application/pdf", 579)
        for (i in 0 until 50) {
            if (fragment.childFragmentManager.fragments.any { it is YLPDFFragment }) break
            Thread.sleep(50)
            session.settle()
        }
        assertTrue(run.server().requests().any { it.startsWith("GET /files/guide.pdf") })
        val pdf = fragment.childFragmentManager.fragments.filterIsInstance<YLPDFFragment>().single()
        val file = File(pdf.requireArguments().getString("path")!!)
        assertEquals(579L, file.length())
        // closing it goes back to the page and drops the downloaded file
        fragment.goBackWebView()
        session.settle()
        assertTrue(fragment.childFragmentManager.fragments.none { it is YLPDFFragment })
        assertTrue(!file.exists())

        // the licence screen of the legal page and the app shortcut: the stand-alone web activity
        val licence = session.start(Intent(app, YLWebActivity::class.java).putExtra("type", 1)) as YLWebActivity
        assertEquals("file:///android_asset/licenses.html", shadowOf(licence.webView).lastLoadedUrl)
    }

    private fun findCustomDetail(manager: FragmentManager): YLCustomDetailFragment? {
        for (f: Fragment in manager.fragments) {
            if (f is YLCustomDetailFragment) return f
            findCustomDetail(f.childFragmentManager)?.let { return it }
        }
        return null
    }
}
