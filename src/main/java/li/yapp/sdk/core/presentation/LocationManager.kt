package li.yapp.sdk.core.presentation

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.os.Looper
import androidx.core.content.ContextCompat
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import android.location.LocationManager as SystemLocationManager

/**
 * The device's location for a screen that shows things near the user (shop map, atom pages).
 * [location] holds the latest fix; it stays null while the user has not allowed location access
 * or no provider has a fix yet.
 */
class LocationManager(context: Context) {

    /** Makes a location manager for a screen; each screen keeps its own updates. */
    class Factory @Inject constructor(@ApplicationContext private val context: Context) {
        fun create(): LocationManager = LocationManager(context)
    }

    companion object {
        private const val TAG = "LocationManager"
        private const val MIN_TIME_MS = 5_000L
        private const val MIN_DISTANCE_M = 10f
    }

    private val appContext = context.applicationContext
    private val systemLocationManager =
        appContext.getSystemService(Context.LOCATION_SERVICE) as SystemLocationManager?

    private val _location = MutableStateFlow<Location?>(null)
    val location: StateFlow<Location?> = _location.asStateFlow()

    fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    private fun enabledProviders(highAccuracy: Boolean): List<String> {
        val manager = systemLocationManager ?: return emptyList()
        val providers = if (highAccuracy) {
            listOf(SystemLocationManager.GPS_PROVIDER, SystemLocationManager.NETWORK_PROVIDER)
        } else {
            listOf(SystemLocationManager.NETWORK_PROVIDER, SystemLocationManager.GPS_PROVIDER)
        }
        return providers.filter { manager.allProviders.contains(it) && manager.isProviderEnabled(it) }
    }

    /**
     * The newest last-known fix of the enabled providers; null without permission or a fix. The
     * fix found is also the new value of [location].
     */
    @SuppressLint("MissingPermission")
    suspend fun requestLatestLocation(): Location? {
        if (!hasPermission()) return null
        val manager = systemLocationManager ?: return null
        val latest = enabledProviders(highAccuracy = true)
            .mapNotNull { try { manager.getLastKnownLocation(it) } catch (e: SecurityException) { null } }
            .maxByOrNull { it.time }
        if (latest != null) {
            _location.value = latest
        }
        return latest
    }

    /**
     * Follows the device's location into [location] until the calling coroutine is cancelled;
     * [highAccuracy] prefers satellite fixes to network ones. Returns at once when the user has
     * not allowed location access or no provider is enabled.
     */
    @SuppressLint("MissingPermission")
    suspend fun requestLocationUpdates(highAccuracy: Boolean) {
        if (!hasPermission()) return
        val manager = systemLocationManager ?: return
        val provider = enabledProviders(highAccuracy).firstOrNull() ?: return
        requestLatestLocation()
        val listener = LocationListener { location -> _location.value = location }
        suspendCancellableCoroutine<Unit> { continuation ->
            LogInstrumentation.d(TAG, "[requestLocationUpdates] provider=$provider")
            manager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, listener, Looper.getMainLooper())
            continuation.invokeOnCancellation { manager.removeUpdates(listener) }
        }
    }
}
