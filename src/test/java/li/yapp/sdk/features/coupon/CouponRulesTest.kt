/*
 * Checks the coupon rules by feeding hand-built feed entries to a YLCouponManager at chosen
 * moments, then reading the built coupon's type, end, use and time left, and the text
 * YLCouponExpiration makes of it. One manager is kept across the calls of a test, so building the
 * same id again is expected to keep the first receipt date. The countdown test collects the whole
 * flow of CountdownUseCase. The last test passes a detail feed through YLCouponDetailRepository
 * with a service that throws on any call.
 */
package li.yapp.sdk.features.coupon

import android.content.Context
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.coupon.data.YLCouponDetailRemoteDataSource
import li.yapp.sdk.features.coupon.data.YLCouponDetailRepository
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import li.yapp.sdk.features.coupon.domain.CountdownState
import li.yapp.sdk.features.coupon.domain.YLCouponExpiration
import li.yapp.sdk.features.coupon.domain.YLCouponManager
import li.yapp.sdk.features.coupon.domain.usecase.CountdownUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The coupon rules: expiration (term and time after receipt), use and re-use, availability, countdown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CouponRulesTest {
    /**
     * Robolectric's application context, passed to every manager and every expiration text.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Milliseconds: hour is 3,600,000 and day is 86,400,000, the units in which the coupon's
     * remain is asserted.
     */
    private val hour = 3600_000L
    private val day = 24 * hour

    /**
     * Builds a feed entry the way Gson parses the served JSON. Each pair becomes a category whose
     * term is the value and whose scheme ends in the key, so "expiration" to "P3D" gives the term
     * P3D under a scheme ending in /expiration.
     */
    private fun entry(id: String, vararg categories: Pair<String, String>): YLCouponJSON.Entry {
        val list = categories.joinToString(",") { (k, v) -> """{"_term":"$v","_scheme":"https://example.invalid/ns/$k"}""" }
        return YLGsonUtil.gson().fromJson("""{"id":"$id","category":[$list]}""", YLCouponJSON.Entry::class.java)
    }

    @Test
    fun termCouponEndsAtTheEndOfItsPeriod() {
        val manager = YLCouponManager(context)
        val e = entry("t", "available" to "1", "expiration" to "2026-12-01T00:00:00+09:00/2027-01-31T23:59:59+09:00")
        val inside = manager.buildCoupon(e, Date(1797000000000L)) // 2026-12-11
        assertEquals(YLCouponManager.Coupon.Type.TERM, inside.type)
        assertFalse(inside.isEnd)
        // Only the form of the text is checked, two dates in year/month/day order, so the
        // assertion does not depend on which dates are shown.
        assertTrue(YLCouponExpiration.expirationText(context, inside).matches(Regex("""\d{4}/\d{2}/\d{2} - \d{4}/\d{2}/\d{2}""")))
        val after = manager.buildCoupon(e, Date(1801000000000L)) // 2027-01-26 .. still inside
        assertFalse(after.isEnd)
        assertTrue(manager.buildCoupon(e, Date(1802000000000L)).isEnd) // 2027-02-07
    }

    @Test
    fun couponThatRunsAfterReceiptCountsFromTheFirstReceipt() {
        val manager = YLCouponManager(context)
        val received = Date(1797000000000L)
        // P3D is an ISO 8601 duration of three days, expected to count from the moment the coupon
        // is first built.
        val e = entry("r", "available" to "1", "expiration" to "P3D")
        val first = manager.buildCoupon(e, received)
        assertEquals(YLCouponManager.Coupon.Type.REMAIN, first.type)
        assertEquals(3 * day, first.remain)
        assertEquals("3 days left", YLCouponExpiration.expirationText(context, first))
        assertFalse(YLCouponExpiration.isShort(first))

        // Seen again later: the receipt date stays, the time left shrinks.
        val later = manager.buildCoupon(e, Date(received.time + 2 * day + 23 * hour))
        // Receipt plus 2 days 23 hours leaves 72 h − 71 h = 1 h, which counts as short and is
        // written as 1:00:00.
        assertEquals(hour, later.remain)
        assertTrue(YLCouponExpiration.isShort(later))
        assertEquals("1:00:00 left", YLCouponExpiration.expirationText(context, later))
        // At exactly three days the time left reaches 0 and the coupon has ended.
        assertTrue(manager.buildCoupon(e, Date(received.time + 3 * day)).isEnd)
    }

    @Test
    fun couponWithoutExpirationCountsAsEnded() {
        val coupon = YLCouponManager(context).buildCoupon(entry("n", "available" to "1"), Date())
        assertTrue(coupon.isEnd)
        assertEquals("", YLCouponExpiration.expirationText(context, coupon))
    }

    @Test
    fun usedCouponIsUsableAgainAfterTwelveHoursOnlyWhenNotSingleUse() {
        val manager = YLCouponManager(context)
        val usedAt = 1797000000000L
        // Used one hour earlier and not single-use (consumable 0), the coupon still reads as used.
        val reusable = manager.buildCoupon(
            entry("m", "available" to "1", "expiration" to "P30D", "used" to "1", "last_used_date" to "$usedAt", "consumable" to "0"),
            Date(usedAt + hour),
        )
        assertTrue(reusable.isUsed)
        // The same id is built again 13 hours after use, past the 12-hour mark, with no used flag
        // or date of its own; it is expected to be unused, with its last-use date reset to 0.
        val afterHalfDay = manager.buildCoupon(entry("m", "consumable" to "0"), Date(usedAt + 13 * hour))
        assertFalse(afterHalfDay.isUsed)
        assertEquals(0L, afterHalfDay.lastUsedDate)

        // A single-use coupon (consumable 1) stays used at the same 13 hours.
        val once = manager.buildCoupon(
            entry("o", "available" to "1", "expiration" to "P30D", "used" to "1", "last_used_date" to "$usedAt", "consumable" to "1"),
            Date(usedAt + 13 * hour),
        )
        assertTrue(once.isUsed)
    }

    @Test
    fun countdownStartsWithTheFullCountAndCompletes() = runBlocking {
        // getFlow(2) is expected to emit its start with the full count and then completion,
        // nothing between; with 0 it emits completion alone.
        val states = CountdownUseCase(Dispatchers.Default).getFlow(2).toList()
        assertEquals(listOf(CountdownState.OnStarted(2), CountdownState.Completed), states)
        assertEquals(listOf<CountdownState>(CountdownState.Completed), CountdownUseCase(Dispatchers.Default).getFlow(0).toList())
    }

    @Test
    fun detailOfACouponTheListReceivedCountsToTheTimeOfItsFeedAsTheListDoes() = runBlocking {
        val manager = YLCouponManager(context)
        val served = Date(1797000000000L) // the feeds' "updated", long before the test runs
        // Building the coupon first records its receipt at the feed's time, as the list would
        // have.
        manager.buildCoupon(entry("r", "available" to "1", "expiration" to "P3D"), served)
        val feed = YLGsonUtil.gson().fromJson(
            """{"id":"r","category":[{"_term":"P3D","_scheme":"https://example.invalid/ns/expiration"}]}""",
            YLCouponDetailJSON.Feed::class.java,
        ).apply { updated = served }
        // The detail reads no service here: it only brings the kept coupon up to date.
        val service = java.lang.reflect.Proxy.newProxyInstance(
            YLService::class.java.classLoader, arrayOf(YLService::class.java),
        ) { _, _, _ -> throw UnsupportedOperationException() } as YLService
        // Any call on the proxied service throws UnsupportedOperationException, yet getCoupon is
        // expected to succeed.
        val repository = YLCouponDetailRepository(YLCouponDetailRemoteDataSource(service), manager)
        assertTrue(repository.getCoupon(feed).isSuccess)
        val coupon = repository.coupon("r")
        // Three full days are left, so the time left counts to the feed's updated time, not to the
        // clock when the test runs.
        assertEquals(3 * day, coupon.remain)
        assertEquals("3 days left", YLCouponExpiration.expirationText(context, coupon))
    }
}
