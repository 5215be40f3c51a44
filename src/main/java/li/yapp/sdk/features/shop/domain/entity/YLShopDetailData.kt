/*
 * Holds one shop's detail data for display, and the companion builds a detail entry from a list
 * cell. Favorite state and the map marker are mutable, so callers can update them in place after
 * construction.
 */
package li.yapp.sdk.features.shop.domain.entity

import com.google.android.gms.maps.model.LatLng
import li.yapp.sdk.model.remote.json.YLShopJSON
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.gson.YLLink
import com.google.android.gms.maps.model.Marker

data class YLShopDetailData(
    val id: String,
    val name: String,
    val summary: String,
    val description: String,
    val address: String,
    val showFavorite: Boolean,
    var isFavorite: Boolean,
    val latLng: LatLng?,
    val locationDistance: LocationDistance?,
    val detailApiLink: String?,
    val cells: List<YLShopJSON.Entry>,

    val images: List<YLLink>,

    val analyticsScreen: YLAnalyticsScreen?,

    val analyticsEvent: YLAnalyticsEvent?,

    var marker: Marker?
) {
    companion object {
        /**
         * Copies the fields the cell shares and fills the rest with empties: a blank summary, no
         * cells or images, no analytics screen and no marker. The cell's event becomes the
         * analytics event.
         */
        fun convertCell(shopCell: YLShopCell): YLShopDetailData {
            return YLShopDetailData(
                shopCell.id,
                shopCell.name,
                "",
                shopCell.description,
                shopCell.address,
                shopCell.showFavorite,
                shopCell.isFavorite,
                shopCell.latLng,
                shopCell.locationDistance,
                shopCell.detailApiLink,
                listOf(),
                listOf(),
                null,
                shopCell.event,
                null
            )
        }
    }
}
