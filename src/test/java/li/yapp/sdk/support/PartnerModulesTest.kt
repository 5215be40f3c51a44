package li.yapp.sdk.support

import android.app.Application
import android.webkit.WebView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Partner modules are loaded by name; this build carries none of them, so the point card reports
 * itself off and signed out and the web bridge adds no JavaScript interface.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PartnerModulesTest {

    @Test
    fun absentModulesLeaveTheirFeaturesOff() {
        val context = RuntimeEnvironment.getApplication()
        assertFalse(YLRakutenPointCard.enabled)
        assertFalse(YLRakutenPointCard.isLoggedIn())
        YLRakutenPointCard.logout()

        YLOmni7.setup(context)
        assertNull(YLOmni7.getWebViewJavascriptInterface(WebView(context)))
        YLOmni7.dispose()
    }
}
