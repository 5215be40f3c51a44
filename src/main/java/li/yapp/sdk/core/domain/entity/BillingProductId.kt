package li.yapp.sdk.core.domain.entity

/**
 * The id of a product sold in the app (the SKU of the store).
 */
@JvmInline
value class BillingProductId(val value: String)
