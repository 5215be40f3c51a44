package li.yapp.sdk.features.coupon.data.api

import android.content.Context
import li.yapp.sdk.model.gson.YLCategoryList
import li.yapp.sdk.util.YLISO8601Date

/**
 * A coupon's state and design as its categories carry them (one category per value, its scheme
 * ending in "/ns/<name>"). Dates are epoch milliseconds.
 *
 * @property consumable -1 when the coupon gives no value; bit 0 set means a used coupon stays used.
 */
class YLCouponCategory(
    val openDate: Long?,
    val expiration: YLISO8601Date?,
    val used: Boolean,
    val lastUsedDate: Long?,
    val consumable: Int,
    val available: Boolean,
    val countdown: Boolean,
    val inCountdown: Boolean,
    val countdownRemainingSec: Int,
    val registrationRequired: Boolean,
    val couponCode: String?,
) {
    companion object {
        fun parse(context: Context, categories: YLCategoryList?): YLCouponCategory {
            val value = { key: String -> categories?.getCategoryValue(context, key) }
            val flag = { key: String -> value(key).let { it == "1" || it == "true" } }
            return YLCouponCategory(
                openDate = value("open_date")?.toLongOrNull(),
                expiration = value("expiration")?.takeIf { it.isNotEmpty() }?.let { YLISO8601Date.parse(it) },
                used = flag("used"),
                lastUsedDate = value("last_used_date")?.toLongOrNull(),
                consumable = value("consumable")?.toIntOrNull() ?: -1,
                available = flag("available"),
                countdown = flag("countdown"),
                inCountdown = flag("in_countdown"),
                countdownRemainingSec = value("countdown_remaining_sec")?.toIntOrNull() ?: 0,
                registrationRequired = flag("registration_required"),
                couponCode = value("coupon_code"),
            )
        }
    }
}
