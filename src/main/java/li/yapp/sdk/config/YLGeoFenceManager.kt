/*
 * Replaces the device's registered geofences with ones built from GEO_FENCE notification items.
 * connectGeoFence first removes the fences recorded by this instance's last call and the ids saved
 * in YLDefaultManager. It then parses each geofence item's region string into a circular fence. It
 * saves the ids of all items back to YLDefaultManager for the next removal. It registers the
 * fences with a broadcast PendingIntent to YLGeoFenceBroadcastReceiver that carries all the items
 * as JSON.
 */
package li.yapp.sdk.config

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import li.yapp.sdk.R
import li.yapp.sdk.core.receiver.YLGeoFenceBroadcastReceiver
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.notification.domain.entity.NotificationItem

internal class YLGeoFenceManager {

    /**
     * Holds the ids recorded by the last call on this instance, so the next call can remove them
     * first.
     */
    private val pendingGeofenceIds: ArrayList<String> = ArrayList()

    companion object

    fun connectGeoFence(context: Context, notificationItems: List<NotificationItem>) {

        //ジオフェンス削除
        if (pendingGeofenceIds.isNotEmpty()) {
            LocationServices.getGeofencingClient(context).removeGeofences(pendingGeofenceIds)
        }
        val geofencePrevIds = YLDefaultManager.getInstance(context).geofenceIds

        //保存済みのジオフェンス削除
        if(geofencePrevIds.isNotEmpty()) {
            LocationServices.getGeofencingClient(context).removeGeofences(geofencePrevIds)
        }

        // An early return below leaves this empty and leaves the stored ids unchanged, although
        // the old fences are already removed.
        pendingGeofenceIds.clear()
        if (notificationItems.isEmpty()) {
            return
        }
        if(ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }

        val geofenceList: ArrayList<Geofence> = ArrayList()
        notificationItems.forEach { it ->
            pendingGeofenceIds.add(it.id)
            if (it.type != NotificationItem.Type.GEO_FENCE) {
                return@forEach
            }
            // geoPushRegion: "geo:<lat>,<long>;u=<radius>"
            val regionParts = it.geoPushRegion.split("geo:").dropLastWhile { part -> part.isEmpty() }
            // For "geo:35.6,139.7;u=100", the split on "geo:" gives ["", "35.6,139.7;u=100"], and
            // then the split on ";u=" gives ["35.6,139.7", "100"]. That makes the radius 100 and
            // the latitude and longitude 35.6 and 139.7. A string without these markers throws
            // here or in the number conversions.
            val radiusParts = regionParts[1].split(";u=").dropLastWhile { part -> part.isEmpty() }
            val latLongParts = radiusParts[0].split(",").dropLastWhile { part -> part.isEmpty() }
            val radius = radiusParts[1].toFloat()
            val responsiveness = context.resources.getInteger(R.integer.geofence_notification_responsiveness)
            var transitionType = Geofence.GEOFENCE_TRANSITION_ENTER

            when {
                // Ids ending in "2" trigger on exit, and all other ids trigger on entry.
                it.id.endsWith("2") -> {
                    transitionType = Geofence.GEOFENCE_TRANSITION_EXIT
                }
            }
            val fence = Geofence.Builder().apply {
                setRequestId(it.id)
                setTransitionTypes(transitionType)
                setCircularRegion(latLongParts[0].toDouble(), latLongParts[1].toDouble(), radius)
                // -1 is the Geofence value for a fence that never expires.
                setExpirationDuration((-1).toLong())
                setNotificationResponsiveness(responsiveness)
            }.build()
            geofenceList.add(fence)
        }

        //ジオフェンス端末保存
        YLDefaultManager.getInstance(context).apply {
            // This is saved before the empty check, so a list with no geofence items still
            // replaces the stored ids.
            this.geofenceIds = pendingGeofenceIds
        }

        if(geofenceList.isEmpty()) {
            return
        }
        val pendingIntent = Intent(context, YLGeoFenceBroadcastReceiver::class.java).apply {
            putExtra("entries", YLGsonUtil.gson().toJson(notificationItems))
        }.let {
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // entries extra on each call. API 31 and above needs an explicit mutability flag.
            PendingIntent.getBroadcast(
                context,
                0,
                it,
                if (Build.VERSION.SDK_INT >= 31)
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                else
                    PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // 新しいジオフェンスをセットする
        val geofencingRequest = GeofencingRequest.Builder().addGeofences(geofenceList).build()
        LocationServices.getGeofencingClient(context).addGeofences(geofencingRequest, pendingIntent)
    }
}
