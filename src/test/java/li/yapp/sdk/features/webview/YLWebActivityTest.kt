package li.yapp.sdk.features.webview

import android.app.Application
import li.yapp.sdk.view.activity.YLWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The page the stand-alone web activity opens, and when it has none to open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YLWebActivityTest {
    @Test
    fun licenceOrAWebPageIsOpenedAndNothingElse() {
        // the licence type shows the bundled list whatever the url
        assertEquals(YLWebActivity.LICENSE_URL, YLWebActivity.urlToLoad(YLWebActivity.TYPE_LICENSE, "https://shop.example/"))
        assertEquals("https://shop.example/help", YLWebActivity.urlToLoad(YLWebActivity.TYPE_URL, "https://shop.example/help"))
        // a link for another app, or none, leaves nothing to show (the screen closes)
        assertNull(YLWebActivity.urlToLoad(YLWebActivity.TYPE_URL, "tel:0123"))
        assertNull(YLWebActivity.urlToLoad(YLWebActivity.TYPE_URL, ""))
        assertNull(YLWebActivity.urlToLoad(YLWebActivity.TYPE_URL, null))
    }
}
