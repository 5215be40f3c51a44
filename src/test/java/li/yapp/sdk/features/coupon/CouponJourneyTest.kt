package li.yapp.sdk.features.coupon

import androidx.work.impl.WorkManagerImpl
import java.io.File
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.run.AppSession
import li.yapp.stub.server.StandInServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * From the app's start: the served coupon list is shown, a coupon opens, and using it (with its
 * confirmation) reaches the used state after the server took the use request.
 */
@RunWith(RobolectricTestRunner::class)
class CouponJourneyTest {
    private lateinit var server: StandInServer
    private lateinit var session: AppSession

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        server = StandInServer.start(File("data/example"), 0)
        YLAPIUtil.setHostToSharedPreferences(app, server.baseUrl())
        session = AppSession(app, File("target/test-app"))
        session.launch()
    }

    @After
    fun stop() {
        server.stop()
        // The app initialises WorkManager once per process; the next test's app starts it again
        // in this same class loader.
        WorkManagerImpl.setDelegate(null)
    }

    private fun waitForText(predicate: (String) -> Boolean): List<String> {
        repeat(30) {
            val texts = session.texts()
            if (texts.any(predicate)) return texts
            // The stand-in server answers on its own threads, in real time.
            Thread.sleep(100)
            session.waitFor(100)
        }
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
        repeat(30) { if (!server.requests().containsAll(marks)) { Thread.sleep(100); session.waitFor(100) } }
        assertTrue(server.requests().toString(), server.requests().containsAll(marks))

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
        assertTrue(server.requests().toString(), server.requests().contains("POST /api/coupon/c1/use"))
    }
}
