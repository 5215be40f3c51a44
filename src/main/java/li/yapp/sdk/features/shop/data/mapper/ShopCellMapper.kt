package li.yapp.sdk.features.shop.data.mapper

import android.content.Context
import android.location.Location
import com.google.android.gms.maps.model.LatLng
import li.yapp.sdk.features.shop.domain.entity.YLShopCell
import li.yapp.sdk.features.shop.domain.extension.calculateDistance
import li.yapp.sdk.model.remote.json.YLShopJSON

/**
 * Turns the entries of a shop feed into shop cells. A shop's place comes from its categories:
 * ".../ns/location" ("geo:<lat>,<lng>"), ".../ns/prefecture" and ".../ns/address"; with a current
 * position each cell gets its distance.
 */
class ShopCellMapper(private val context: Context) {

    fun mapToCells(json: YLShopJSON, current: Location?): List<YLShopCell> =
        json.feed.entry.map { entry ->
            YLShopCell(
                id = entry.id,
                name = entry.title,
                summary = entry.summary,
                info = entry.info.orEmpty(),
                prefecture = entry.category.getCategoryValue(context, "prefecture").orEmpty(),
                address = entry.category.getCategoryValue(context, "address").orEmpty(),
                description = entry.description.orEmpty(),
                latLng = entry.category.getCategoryValue(context, "location")?.let(::parseLatLng),
                detailApiLink = entry.urlLink,
                event = entry.analytics,
            ).also { cell ->
                val latLng = cell.latLng
                if (current != null && latLng != null) {
                    cell.locationDistance = latLng.calculateDistance(current)
                }
            }
        }

    companion object {
        /**
         * "geo:35.68,139.76" gives LatLng(35.68, 139.76); a value without a prefix, with fewer
         * than two numbers or with a non-numeric one gives null.
         */
        fun parseLatLng(value: String): LatLng? {
            val numbers = value.split(":").getOrNull(1)?.split(",") ?: return null
            if (numbers.size < 2) return null
            return LatLng(
                numbers[0].trim().toDoubleOrNull() ?: return null,
                numbers[1].trim().toDoubleOrNull() ?: return null,
            )
        }
    }
}
