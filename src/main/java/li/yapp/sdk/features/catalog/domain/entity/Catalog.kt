package li.yapp.sdk.features.catalog.domain.entity

import li.yapp.sdk.model.gson.YLEntry

/**
 * A product list: its title and the products in feed order.
 */
data class Catalog(
    val title: String,
    val products: List<YLEntry>,
)
