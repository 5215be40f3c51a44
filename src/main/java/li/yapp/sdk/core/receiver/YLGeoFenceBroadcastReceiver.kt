/*
 * Turns geofence broadcasts into geo-push notifications. onReceive checks the geofencing event and
 * parses the notification items passed as JSON in the "entries" extra. For enter or exit
 * transitions, it launches notifyGeoMessage for each item whose id matches a triggered geofence.
 * notifyGeoMessage applies the stop-date and frequency rules, then shows an in-app dialog or a
 * system notification depending on foreground state, and records analytics and history.
 */
package li.yapp.sdk.core.receiver

import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase
import li.yapp.sdk.features.notification.presentation.SystemNotificationManager
import li.yapp.sdk.features.notification.presentation.util.NotificationDialogRequestReceiver
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class YLGeoFenceBroadcastReceiver() : Hilt_YLGeoFenceBroadcastReceiver() {

    companion object {
        private const val TAG = "YLGeoFenceBroadcastReceiver"
    }

    @Inject
    @ApplicationCoroutineScope
    lateinit var applicationCoroutineScope: CoroutineScope

    @Inject
    lateinit var application: BaseApplication

    @Inject
    lateinit var notificationHistoryUseCase: NotificationHistoryUseCase

    @Inject
    lateinit var readNotificationUseCase: ReadNotificationUseCase

    @Inject
    lateinit var systemNotificationManager: SystemNotificationManager

    /**
     * Check whether Geopush is stopped and doesn't show it
     */
    private suspend fun isGeoPushSuppressed(target: NotificationItem): Boolean {
        val today = Date()

        // 配信停止設定
        target.geoPushDisturbedDates.forEach { range ->
            if (range.isTerm() && range.inRange(today)) {
                // A matching stop-date range suppresses the push at once, before the frequency
                // check is reached.
                return true
            }
        }

        val nowLong = System.currentTimeMillis()
        // Frequency is treated as seconds: with geoPushFrequency 600 and the last read at T ms,
        // the push stays suppressed until T+600000. A frequency of 0 or less never suppresses.
        val readLong = readNotificationUseCase.getLastReadTime(target)
        // 配信頻度を超えていないかが判定
        return target.geoPushFrequency > 0 && (readLong + target.geoPushFrequency * 1000 > nowLong)
    }

    /**
     * @param context Context
     * @param notificationItem NotificationItem
     */
    suspend fun notifyGeoMessage(context: Context, notificationItem: NotificationItem) {
        // Suppression is checked before validity, and a suppressed or invalid item produces
        // nothing at all, not even analytics or history.
        if (!isGeoPushSuppressed(notificationItem) && notificationItem.isValid()) {
            if (application.isAppInForeground()) {
                NotificationDialogRequestReceiver.showNotificationDialog(context, notificationItem)
            } else {
                systemNotificationManager.notify(notificationItem)
            }

            // Analytics and history are recorded on both the dialog path and the
            // system-notification path.
            AnalyticsManager.sendEventGeoPushNotify(context, notificationItem.body)
            notificationHistoryUseCase.saveGeoPushHistory(notificationItem)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // This must run first, because the Hilt base class injects the lateinit fields here.
        super.onReceive(context, intent)

        Log.d(TAG, "[onReceive] context=$context, intent=$intent")

        val event = GeofencingEvent.fromIntent(intent)
        // A null event passes this check and is caught by the next one, which logs and returns.
        if (event != null && event.hasError()) {
            Log.e(TAG, "[onReceive] Location Services error: ${event.errorCode}")
            return
        }
        val triggers = event?.triggeringGeofences ?: run {
            Log.e(TAG, "[onReceive] end. trigger is null")
            return
        }

        // A broadcast without an "entries" extra is ignored without logging.
        val jsonInString = intent.extras?.getString("entries") ?: return
        val notificationItems = YLGsonUtil.gson().fromJson<List<NotificationItem>>(
            jsonInString,
            object : TypeToken<List<NotificationItem>>() {}.type
        )
        // Other transitions, such as dwell, produce no notification.
        if (event.geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER
            || event.geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
            triggers.forEach {
                // Only the first item whose non-empty id equals the geofence requestId is used,
                // and a geofence with no match is skipped.
                val geoPushItem = notificationItems.firstOrNull {
                    geoPushItem -> geoPushItem.id.isNotEmpty() && geoPushItem.id == it.requestId
                } ?: return@forEach

                // Each match is handled asynchronously on the application scope, so onReceive
                // returns without waiting for it.
                applicationCoroutineScope.launch(Dispatchers.Default) {
                    notifyGeoMessage(context, geoPushItem)
                }
            }
        }
    }
}
