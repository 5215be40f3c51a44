/*
 * Holds a coupon list's cells with a nullable title and id.
 */
package li.yapp.sdk.model.data

data class YLCouponData(
        val cells: List<YLCouponCell>,
        val title: String?,
        val id: String?
)
