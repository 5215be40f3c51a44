package li.yapp.sdk.core.domain.entity

/**
 * An app that a purchase switches to: its start address, its product id and its beacon id.
 */
data class AppLaunchInfo(
    val startUrl: String,
    val feedId: BillingProductId,
    val tangerineId: String?,
)
