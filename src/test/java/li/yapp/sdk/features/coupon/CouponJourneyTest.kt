package li.yapp.sdk.features.coupon

import android.webkit.WebView
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity
import li.yapp.sdk.run.AppRule
import li.yapp.sdk.run.AppSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * From the app's start: the served coupon list is shown, a coupon opens, and using it (with its
 * confirmation) reaches the used state after the server took the use request; a coupon for
 * registered members opens the registration's pages for an unregistered user.
 */
@RunWith(RobolectricTestRunner::class)
class CouponJourneyTest {
    @get:Rule
    val run = AppRule()
    private lateinit var session: AppSession

    @Before
    fun start() {
        session = run.launch()
    }

    private fun waitForText(predicate: (String) -> Boolean): List<String> {
        run.await { session.texts().any(predicate) }
        return session.texts()
    }

    @Test
    fun couponListShowsServedCouponsAndUsingOneReachesUsedState() {
        // The More item "Coupons" links to api/tab/coupon/1; the app's router opens its screen.
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        app.router.startActivity(session.current(), "api/tab/coupon/1")
        session.settle()
        val list = waitForText { it == "Free drink" }
        assertTrue(list.toString(), list.contains("10% off"))
        assertTrue(list.toString(), list.contains("Free drink"))
        // Each coupon's favourite mark is the feed's icon, "-selected" for a favourite (c1 in favorite.json).
        val marks = listOf("GET /asset/icon/favorite-selected.png", "GET /asset/icon/favorite.png")
        run.await { run.server().requests().containsAll(marks) }
        assertTrue(run.server().requests().toString(), run.server().requests().containsAll(marks))

        session.tap("10% off")
        val detail = waitForText { it == "CODE-0001" }
        assertTrue(detail.toString(), detail.contains("Show this coupon at the counter."))
        assertTrue(detail.toString(), detail.none { it.startsWith("Used") })

        session.tap("Use this coupon")
        assertTrue(session.texts().contains("Use now"))
        session.tap("Use now")
        val used = waitForText { it.startsWith("Used") }
        // The used label tells when: "Used" and the moment of use (coupon_used_date_format).
        assertTrue(used.toString(), used.any { it.matches(Regex("Used \\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}")) })
        assertTrue(used.toString(), used.none { it == "Use this coupon" })
        assertTrue(run.server().requests().toString(), run.server().requests().contains("POST /api/coupon/c1/use"))
    }

    @Test
    fun aCouponForMembersOpensTheRegistrationPagesForAnUnregisteredUser() {
        // api/tab/coupon/2 lists a coupon for registered members; its feed links the registration page.
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        app.router.startActivity(session.current(), "api/tab/coupon/2")
        session.settle()
        waitForText { it == "Members' gift" }
        session.tap("Members' gift")
        run.await { session.current() is YLWelcomeActivity }
        val page = session.current().findViewById<WebView>(R.id.webview)
        assertEquals("https://example.com/tab/register", page?.let { shadowOf(it).lastLoadedUrl })
    }
}
