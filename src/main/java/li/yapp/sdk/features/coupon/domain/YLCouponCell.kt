package li.yapp.sdk.features.coupon.domain

import li.yapp.sdk.model.gson.YLLink

/**
 * One coupon of the coupon list as it is drawn.
 *
 * @property expirationDate the expiration text; [isExpirationShort] when less than a day is left.
 * @property usedDate when the coupon was used, formatted; empty while it is unused.
 * @property registrationLinks the registration's pages: the feed's alternate links.
 */
data class YLCouponCell(
    val coupon: YLCouponManager.Coupon,
    val title: String,
    val imageUrl: String,
    val iconUrl: String,
    val selectedIconUrl: String,
    val link: YLLink,
    val showFavorite: Boolean,
    val isFavorite: Boolean,
    val isCountdownCoupon: Boolean,
    val inCountdown: Boolean,
    val countdownRemainingSec: Int,
    val isUsed: Boolean,
    val usedDate: String,
    val usedText: String,
    val expiredText: String,
    val expirationDateLabel: String,
    val expirationDate: String,
    val isExpirationShort: Boolean,
    val registrationRequired: Boolean,
    val registrationLinks: List<YLLink>,
)
