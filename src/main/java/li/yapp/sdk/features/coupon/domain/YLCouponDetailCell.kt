package li.yapp.sdk.features.coupon.domain

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * One coupon's detail screen as it is drawn.
 *
 * @property information the notes listed under the coupon (title and text).
 * @property couponCode the code the member can copy; null when the coupon has none.
 */
data class YLCouponDetailCell(
    val coupon: YLCouponManager.Coupon,
    val title: String,
    val summary: String,
    val imageUrl: String,
    val couponCode: String?,
    val expirationDateLabel: String,
    val expirationDate: String,
    val isUsed: Boolean,
    val usedDate: String,
    val usedText: String,
    val expiredText: String,
    val isCountdownCoupon: Boolean,
    val inCountdown: Boolean,
    val countdownRemainingSec: Int,
    val registrationRequired: Boolean,
    val information: List<Pair<String, String>>,
    val designConfig: DesignConfig = DesignConfig(),
) {
    data class DesignConfig(
        @ColorInt val expirationDateColor: Int = Color.parseColor("#FF333333"),
        @ColorInt val expirationShortDateColor: Int = Color.parseColor("#FFFF0000"),
        @ColorInt val cancelButtonTextColor: Int = Color.parseColor("#FF666666"),
    )

    /** The coupon can still be used: not used and not ended. */
    val canUse: Boolean
        get() = !isUsed && !coupon.isEnd
}
