/*
 * Wraps a section title string as its own list cell value.
 */
package li.yapp.sdk.features.shop.domain.entity

data class YLShopSectionCell(val section: String)
