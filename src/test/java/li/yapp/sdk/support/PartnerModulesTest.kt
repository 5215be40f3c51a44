package li.yapp.sdk.support

import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import li.yapp.omni7.YLOmni7Module
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment
import li.yapp.sdk.run.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Partner modules from the app's start, on their stand-ins: the point card module, initialized at
 * the start, answers the point card's logout link with its terms dialog while signed out, and with
 * its sign-out dialog once the user agreed; the web content screen hands its page the Omni7 bridge,
 * set up while the screen shows and disposed with it.
 */
@RunWith(RobolectricTestRunner::class)
class PartnerModulesTest {
    @get:Rule
    val run = AppRule()

    @Test
    fun thePointCardLogoutLinkShowsTheModulesDialogs() {
        val main = run.launch().current()
        val router = (run.application() as BaseApplication).router
        router.startActivity(main, "native:/action/rakuten_point_card_logout")
        run.session().settle()
        val terms = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Agree to the terms of use to link your point card.", shadowOf(terms).message.toString())
        terms.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        run.session().settle()
        assertTrue(YLRakutenPointCard.isLoggedIn())

        router.startActivity(main, "native:/action/rakuten_point_card_logout")
        run.session().settle()
        val signOut = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Your point card is linked. Sign out of it?", shadowOf(signOut).message.toString())
        signOut.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        run.session().settle()
        assertFalse(YLRakutenPointCard.isLoggedIn())
    }

    @Test
    fun theWebContentScreenHandsItsPageTheOmni7Bridge() {
        val session = run.session()
        val main = session.launch()
        val app = run.application()
        (app as BaseApplication).router.startActivity(main, YLAPIUtil.getAbsoluteUrl(app, "api/tab/custom/1"))
        session.settle()
        val fragment = (session.current() as FragmentActivity).supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<YLCustomDetailFragment>().first()
        assertTrue(run.await { shadowOf(fragment.webView as WebView).getJavascriptInterface("omni7") != null })
        val bridge = shadowOf(fragment.webView as WebView).getJavascriptInterface("omni7") as YLOmni7Module
        assertTrue(bridge.isReady())

        fragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertFalse(bridge.isReady())
    }
}
