package li.yapp.sdk.core.domain.usecase

import li.yapp.sdk.core.domain.entity.BillingProductId

/**
 * The product id that the billing use case works with.
 */
typealias ProductId = BillingProductId
