/*
 * Turns a Location Services geofence event into notifications. On a valid enter or exit transition
 * it decodes the JSON list of entries carried in the intent's "entries" extra. For each triggering
 * geofence, it passes the entry whose id equals that geofence's request id to the application's
 * notifier. An error code, a missing trigger list, a missing extra or any other transition type
 * ends without a notification.
 */
package li.yapp.sdk.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.EntryPointAccessors

import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.model.gson.fragmented.YLNotifyNotificationJSON
import li.yapp.sdk.util.YLGsonUtil

/**
 * ジオ拡張メッセージ受信イベントを処理します。
 *
 */
class YLGeoFenceBroadcastReceiver : BroadcastReceiver() {
	companion object {
		private val TAG = YLGeoFenceBroadcastReceiver::class.java.simpleName
	}

	override fun onReceive(context: Context, intent: Intent?) {
		val geofencingEvent: GeofencingEvent = GeofencingEvent.fromIntent(intent)
		val errorCode = geofencingEvent.errorCode
		// Any error code other than -1 is logged, and nothing else is done for this event.
		if (errorCode != -1) {
			Log.e(TAG, "[onReceive] Location Services error: $errorCode")
		} else {
			val triggeringGeofences = geofencingEvent.triggeringGeofences
			if (triggeringGeofences == null) {
				Log.e(TAG, "[onReceive] end. trigger is null")
				return
			}
			// If this extra is absent, nothing is parsed and no notification is sent.
			val data = intent?.extras?.getString("entries")
			data?.let {
				val entries = YLGsonUtil.gson().fromJson<List<YLNotifyNotificationJSON.Entry>>(
						data,
						object : TypeToken<List<YLNotifyNotificationJSON.Entry>>() {}.type
				)
				val geofenceTransition = geofencingEvent.geofenceTransition
				if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER ||
						geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT
				) {
					triggeringGeofences.forEach { geoFence ->
						val requestID = geoFence.requestId
						// The notifier is taken from the Hilt entry point on the application
						// context, because a BroadcastReceiver is not injected here.
						val notifier = EntryPointAccessors
								.fromApplication(context.applicationContext, ApplicationEntryPoint::class.java)
								.notifier()
						// 現在のエリアの通知のみを取得
						val targetEntry = entries.firstOrNull { it.id.isNotEmpty() && it.id == requestID }
						targetEntry?.let { entry -> notifier.notifyGeoMessage(entry) }
					}
				}
			}
		}
	}
}
