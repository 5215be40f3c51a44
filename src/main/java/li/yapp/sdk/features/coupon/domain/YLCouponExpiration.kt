package li.yapp.sdk.features.coupon.domain

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Locale
import li.yapp.sdk.R

/**
 * Texts for a coupon's time limit.
 */
object YLCouponExpiration {
    private const val DAY_SECONDS = 24 * 3600L

    /** "n days" from a day on, else hours, minutes and seconds. */
    fun remainText(context: Context, remainSeconds: Long): String {
        val days = remainSeconds / DAY_SECONDS
        return if (days > 0) {
            context.getString(R.string.coupon_remain_days, days.toInt())
        } else {
            context.getString(
                R.string.coupon_remain_hours,
                (remainSeconds / 3600).toInt(),
                (remainSeconds / 60 % 60).toInt(),
                (remainSeconds % 60).toInt(),
            )
        }
    }

    /**
     * The expiration text of [coupon]: the time left for a coupon that runs after it is
     * received, the period for a coupon with a start and an end, else its end date. Empty when
     * there is no expiration.
     */
    fun expirationText(context: Context, coupon: YLCouponManager.Coupon): String {
        val expiration = coupon.expiration ?: return ""
        return when (coupon.type) {
            YLCouponManager.Coupon.Type.REMAIN ->
                if (coupon.isEnd) "" else remainText(context, coupon.remain / 1000)
            YLCouponManager.Coupon.Type.TERM -> {
                val from = expiration.from?.date
                val to = expiration.to?.date
                if (from == null || to == null) {
                    ""
                } else {
                    val format = SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN)
                    context.getString(R.string.coupon_remain_term, format.format(from), format.format(to))
                }
            }
            null -> expiration.date?.let { SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.JAPAN).format(it) } ?: ""
        }
    }

    /** Less than a day left. */
    fun isShort(coupon: YLCouponManager.Coupon): Boolean =
        coupon.type == YLCouponManager.Coupon.Type.REMAIN && coupon.remain < DAY_SECONDS * 1000
}
