/*
 * Streams fused-location updates into the calling producer's channel until that producer closes,
 * then unregisters the callback.
 */
package app.location

import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import li.yapp.sdk.core.data.LocationRepository

context(ProducerScope<Location>)
suspend fun LocationRepository.requestLocationUpdates(request: LocationRequest) {
    val callback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            // Results without a location are skipped, and trySend never suspends, so values the
            // channel rejects are dropped.
            result.lastLocation?.let { trySend(it) }
        }
    }
    // Callbacks run on the main looper.
    fusedLocationProviderClient.requestLocationUpdates(request, callback, Looper.getMainLooper())
    awaitClose { fusedLocationProviderClient.removeLocationUpdates(callback) }
}
