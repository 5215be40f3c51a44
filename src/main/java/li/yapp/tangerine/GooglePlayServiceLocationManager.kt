/*
 * Supplies latitude and longitude to the LocationManager interface from the fused location
 * provider. The init block builds a client and connects it asynchronously. onConnected then
 * creates a high-accuracy request, and requestLocationUpdates registers a callback that overwrites
 * lastLocation on every update. The getters read that field. A connection failure or suspension
 * drops the client, after which requesting or removing updates does nothing.
 */
package li.yapp.tangerine

import android.content.Context
import android.location.Location
import android.os.Bundle
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderApi
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import io.tangerine.beaconreceiver.android.sdk.application.LocationManager
import com.google.android.gms.location.LocationListener

class GooglePlayServiceLocationManager(context: Context) :
        LocationManager,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private val fusedLocationApi: FusedLocationProviderApi = LocationServices.FusedLocationApi
    private var apiClient: GoogleApiClient? = null
    /**
     * This is assigned only in onConnected. requestLocationUpdates reads it only while the client
     * reports it is connected.
     */
    private lateinit var locationRequest: LocationRequest

    init {
        // The connect call returns at once; the outcome arrives later through onConnected or
        // onConnectionFailed on this object.
        apiClient = GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build().apply {
                    connect()
                }
    }

    /**
     * Only the latest fix is kept; no history is stored.
     */
    private val locationCallback: LocationListener = LocationListener { location -> lastLocation = location }

    private var lastLocation:Location? = null

    override fun getLongitude(): Double {
        // Returns 0.0 until the first update arrives.
        return lastLocation?.longitude ?: 0.0
    }

    override fun getLatitude(): Double {
        return lastLocation?.latitude ?: 0.0
    }

    override fun requestLocationUpdates() {
        // Before the connection completes this does nothing, and the call is not retried later.
        if( apiClient?.isConnected == true ){
            try {
                apiClient?.let { fusedLocationApi.requestLocationUpdates(it, locationRequest, locationCallback) }
            }catch (se:SecurityException){
                se.message
            }
        }
    }

    override fun removeLocationUpdates() {
        if( apiClient?.isConnected == true ){
            apiClient?.let { fusedLocationApi.removeLocationUpdates(it, locationCallback) }
        }
    }


    override fun onConnected(bundle: Bundle?) {
        locationRequest = LocationRequest.create()
            .also {
                it.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                // Updates are requested every 750 milliseconds.
                it.interval = 750
            }

    }
    override fun onConnectionFailed(result: ConnectionResult) {
        // Clearing the client turns later request and remove calls into no-ops; nothing here
        // reconnects it.
        apiClient = null
    }

    override fun onConnectionSuspended(i: Int) {
        apiClient = null
    }

}
