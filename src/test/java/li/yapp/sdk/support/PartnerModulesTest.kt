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
        run.launch()
        agreeToTheLogoutLinksDialog("Agree to the terms of use to link your point card.")
        assertTrue(YLRakutenPointCard.isLoggedIn())
        agreeToTheLogoutLinksDialog("Your point card is linked. Sign out of it?")
        assertFalse(YLRakutenPointCard.isLoggedIn())
    }

    /** Opens the point card's logout link, checks the dialog it shows and agrees to it. */
    private fun agreeToTheLogoutLinksDialog(message: String) {
        (run.application() as BaseApplication).router.startActivity(run.session().current(), "native:/action/rakuten_point_card_logout")
        run.session().settle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(message, shadowOf(dialog).message.toString())
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        run.session().settle()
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
