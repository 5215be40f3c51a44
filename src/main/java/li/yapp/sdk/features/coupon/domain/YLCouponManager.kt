package li.yapp.sdk.features.coupon.domain

import android.content.Context
import java.util.Date
import li.yapp.sdk.features.coupon.data.api.YLCouponCategory
import li.yapp.sdk.features.coupon.data.api.YLCouponDetailJSON
import li.yapp.sdk.features.coupon.data.api.YLCouponJSON
import li.yapp.sdk.util.YLISO8601Date

/**
 * Keeps one [Coupon] per coupon id for the life of the app and applies what the server says about
 * it (open date, expiration, use) each time a list or detail feed arrives.
 */
class YLCouponManager(val context: Context) {

    private var couponList = mutableMapOf<String, Coupon>()

    /** Forgets every coupon; the next feed starts them afresh. */
    fun clear() {
        couponList = mutableMapOf()
    }

    fun getCoupon(id: String): Coupon = couponList.getOrPut(id) { Coupon(id) }

    fun buildCoupon(entry: YLCouponJSON.Entry, currentDate: Date): Coupon =
        apply(getCoupon(entry.id), entry.getParsedCategory(context), currentDate, keepMissing = true)

    /**
     * Like the list variant, except that a missing expiration or consumable value is written
     * too.
     */
    fun buildCoupon(feed: YLCouponDetailJSON.Feed, currentDate: Date): Coupon =
        apply(getCoupon(feed.id), feed.getParsedCategory(context), currentDate, keepMissing = false)

    /** Records that the coupon was used now. */
    fun markUsed(id: String, date: Date = Date()) {
        getCoupon(id).apply {
            isUsed = true
            lastUsedDate = date.time
        }
    }

    private fun apply(coupon: Coupon, category: YLCouponCategory, currentDate: Date, keepMissing: Boolean): Coupon {
        // The first build fixes the date the coupon was received: the server's open date, else now.
        if (coupon.isNew) {
            coupon.updatedDate = category.openDate ?: currentDate.time
            coupon.isSaved = true
        }
        coupon.currentDate = currentDate.time
        if (category.expiration != null || !keepMissing) {
            coupon.expiration = category.expiration
        }
        // Used is only ever set here, never cleared; consumable decides when it resets.
        if (category.used) {
            coupon.isUsed = true
            category.lastUsedDate?.let { coupon.lastUsedDate = it }
        }
        if (category.consumable != -1 || !keepMissing) {
            coupon.applyConsumable(category.consumable, currentDate)
        }
        coupon.isAvailableToGetNew = category.available
        return coupon
    }

    /**
     * One coupon's state on this device. Times are epoch milliseconds.
     */
    class Coupon(val id: String) {
        enum class Type { REMAIN, TERM }

        var isUsed = false
        var lastUsedDate = 0L
        /** When the coupon was received. */
        var updatedDate = 0L
        var currentDate = 0L
        var expiration: YLISO8601Date? = null
        var isAvailableToGetNew = false
        internal var isSaved = false

        val isNew: Boolean get() = !isSaved

        val isAvailable: Boolean get() = !isNew || isAvailableToGetNew

        val type: Type?
            get() = expiration?.let {
                when {
                    it.isRemain -> Type.REMAIN
                    it.isTerm -> Type.TERM
                    else -> null
                }
            }

        /** Time left of a coupon that runs for a while after it is received; 0 for other kinds. */
        val remain: Long
            get() = expiration?.takeIf { it.isRemain }?.let {
                (it.remain - (currentDate - updatedDate)).coerceAtLeast(0L)
            } ?: 0L

        /** A coupon without an expiration, or with an open end, counts as ended. */
        val isEnd: Boolean
            get() = expiration?.let {
                when {
                    it.isTerm -> it.to?.date?.let { end -> currentDate >= end.time } ?: true
                    it.isRemain -> remain <= 0
                    else -> it.date?.let { end -> currentDate >= end.time } ?: true
                }
            } ?: true

        /**
         * With bit 0 of [consumable] clear, a used coupon becomes usable again 12 hours after its
         * use.
         */
        fun applyConsumable(consumable: Int, now: Date) {
            if (isUsed && consumable != -1 && (consumable and 1) == 0 &&
                lastUsedDate + 1000L * 3600 * 12 < now.time
            ) {
                isUsed = false
                lastUsedDate = 0L
                currentDate = now.time
            }
        }
    }
}
