package li.yapp.sdk.core.data

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.SettingsClient

/**
 * Access to the device location: the fused location client (updates are requested through it, see
 * app.location.requestLocationUpdates) and the location settings client.
 */
class LocationRepository(
    val fusedLocationProviderClient: FusedLocationProviderClient,
    val settingsClient: SettingsClient,
) {
    companion object
}
