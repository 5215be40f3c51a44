package li.yapp.sdk.features.shop.domain.entity

import com.google.android.gms.maps.model.LatLng
import li.yapp.sdk.model.gson.YLAnalyticsEvent

/**
 * One shop as the shop list and map get it: what the list row and the detail card show, where the
 * shop is, how far away it is and where its detail comes from.
 */
data class YLShopCell(
    val id: String = "",
    val name: String = "",
    val summary: String = "",
    val info: String = "",
    var prefecture: String = "",
    val address: String = "",
    val description: String = "",
    val tags: List<YLShopTag> = arrayListOf(),
    val showFavorite: Boolean = false,
    var isFavorite: Boolean = false,
    val latLng: LatLng? = null,
    val detailApiLink: String? = null,
    val designConfig: DesignConfig = DesignConfig(),
    val event: YLAnalyticsEvent = YLAnalyticsEvent(),
) {
    /** Distance from the current position; null until a position is known. */
    var locationDistance: LocationDistance? = null

    /** The distance as shown in the list; empty while no distance is known. */
    val distanceString: String
        get() = locationDistance?.distanceText ?: ""

    data class YLShopTag(
        val name: String,
        val color: Int,
    )

    /** Colours of the shop's list row. */
    data class DesignConfig(
        val listBackgroundColor: Int = 0,
        val listNameColor: Int = 0,
        val listInfoColor: Int = 0,
        val listDistanceColor: Int = 0,
        val listFavoriteColor: Int = 0,
        val listBorderColor: Int = 0,
    )
}
