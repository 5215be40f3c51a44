/*
 * Turns the straight-line distance from a device location to this coordinate into meters,
 * kilometers and a display label.
 */
package li.yapp.sdk.features.shop.domain.extension

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import li.yapp.sdk.features.shop.domain.entity.LocationDistance

fun LatLng.calculateDistance(location: Location, maxDisplayDistance: Double = Double.MAX_VALUE): LocationDistance {
    val results = FloatArray(3)
    Location.distanceBetween(
        location.latitude, location.longitude,
        latitude, longitude,
        results
    )

    val distance = results[0]

    val disKM = distance / 1000
    // The label is empty at or beyond maxDisplayDistance, counted in km. For example, 850 m gives
    // "850.0 m" and 2500 m gives "2.5 km".
    val disDeviation = if (disKM < maxDisplayDistance) {
        if (disKM < 1.0f) "%.1f m".format(results[0]) else "%.1f km".format(disKM)
    } else {
        ""
    }

    return LocationDistance(distance, disKM, disDeviation)
}
