package li.yapp.sdk.features.coupon.domain

/** The coupon list: its title, its feed id and the coupons to show. */
data class YLCouponData(
    val cells: List<YLCouponCell>,
    val title: String?,
    val id: String?,
)
