package li.yapp.sdk.features.shop.domain.entity

/**
 * 現在地から店舗までの距離: metres, kilometres, and the text shown for it (empty when the shop is
 * farther than the display limit).
 */
data class LocationDistance(
    val distance: Float,
    val distanceKm: Float,
    val distanceText: String,
)
