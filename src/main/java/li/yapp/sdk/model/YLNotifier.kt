/*
 * Fetches the notification feed, decides whether an entry may be shown, posts it as an Android
 * notification and records it. Startup, debug and silent-push calls go through
 * findNotificationEntryAndNotifyMessage: it fetches the JSON, may ask for location permission,
 * restarts beacon and geofence monitoring, then looks up one entry by id or number. Beacon and
 * geofence triggers call notifyMessageWithEntry directly. That method checks do-not-disturb
 * periods and the minimum interval, then builds the notification, broadcasts it locally, sends
 * analytics and writes the notification log. On Android O and later, createNotificationChannel
 * must run first so the three channel ids used by buildNotifyMessage exist.
 */
package li.yapp.sdk.model

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.common.collect.Collections2

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.Date

import li.yapp.sdk.R
import li.yapp.sdk.YLSplashActivity
import li.yapp.sdk.analytics.YLAnalytics
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.config.YLGeoFenceManager
import li.yapp.sdk.database.YLNotificationLog
import li.yapp.sdk.extension.ellipsize
import li.yapp.sdk.helper.YLPermissionHelper
import li.yapp.sdk.model.gson.fragmented.YLNotifyNotificationJSON
import li.yapp.sdk.rx.request.RequestCacheObservable
import li.yapp.sdk.rx.request.RequestObservable
import li.yapp.sdk.service.YLBeaconJobService
import li.yapp.sdk.service.YLBeaconService
import li.yapp.sdk.util.YLAPIUtil
import li.yapp.sdk.util.YLGsonUtil
import li.yapp.sdk.util.YLISO8601Date

class YLNotifier(private val context: Context) {
    /**
     * Set to true by resetNotifications when any entry has the "ibeacon" type category. No code
     * here sets it back to false, so once true it stays true for this instance.
     */
    var isBeaconFound = false
        private set
    /**
     * Used both when asking for permission before handling beacon or geofence entries and when
     * deciding whether to connect geofences.
     */
    private val permissions = listOf(
        YLPermissionHelper.Permission.ACCESS_FINE_LOCATION,
        YLPermissionHelper.Permission.ACCESS_BACKGROUND_LOCATION
    )

    companion object {
        internal val TAG = YLNotifier::class.java.simpleName
        const val BUNDLE_KEY_IS_BEACON_FOUND = "isBeaconFound"
        const val BUNDLE_KEY_IS_FOREGROUND = "isForeground"

        // Passed to requestPermissions so the activity's permission result can be matched to this
        // request.
        const val REQUEST_CODE_LOCATION_PERMISSION_FOR_NOTIFICATION = 100

        // Applies only to the expanded big-text body; the collapsed content text gets the full
        // message.
        private const val NOTIFICATION_BODY_MAX_LENGTH = 110

        const val NOTIFICATION_CLICK = 0
        // Any value other than 0 or exactly DEFAULT_VIBRATE selects the default channel in
        // buildNotifyMessage, and this combined value is one of them.
        const val NOTIFICATION_DEFAULT =
            Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS
    }

    /**
     * Every notification is posted with id 0, so a new one replaces whatever this class showed
     * before. If the NotificationManager is unavailable, nothing is posted and no error is raised.
     */
    private fun buildNotifyMessage(message: String, notificationIdentifier: String, defaults: Int) {
        val notificationManager = context.getSystemService(NotificationManager::class.java) ?: return
        val name = context.getString(R.string.app_name)
        val largeIcon = BitmapFactory.decodeResource(context.resources, R.drawable.ic_launcher)
        val intent = Intent(context, YLSplashActivity::class.java)
        // If the splash activity is already in the task, the activities above it are cleared and
        // that instance gets the intent instead of a new one being started.
        intent.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP
                or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("notificationIdentifier", notificationIdentifier)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so its extras are
        // overwritten with the latest identifier.
        val pendingIntent =
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // 0 maps to the silent channel and exactly DEFAULT_VIBRATE maps to the vibrate channel.
        // For example, DEFAULT_VIBRATE or DEFAULT_SOUND falls through to the default channel. On O
        // and later the channel's settings govern sound and vibration; setDefaults below only
        // affects older versions.
        val channelId =
            when (defaults) {
                0 -> context.getString(R.string.notification_channel_silent_id)
                Notification.DEFAULT_VIBRATE -> context.getString(R.string.notification_channel_vibrate_id)
                else -> context.getString(R.string.notification_channel_default_id)
            }

        NotificationCompat.Builder(context, channelId).apply {
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setContentIntent(pendingIntent)
            setWhen(System.currentTimeMillis())
            setSmallIcon(R.drawable.notification_small)
            setLargeIcon(largeIcon)
            setTicker(name)
            setContentTitle(name)
            setContentText(message)
            val style = NotificationCompat.BigTextStyle()
            style.bigText(message.ellipsize(NOTIFICATION_BODY_MAX_LENGTH))
            setStyle(style)
            setDefaults(defaults)
            setAutoCancel(true)
        }.also { builder ->
            notificationManager.notify(0, builder.build())
        }
    }

    /**
     * @param checkOnlyDisturb 通知可否の確認だけを行い、最終通知時間の更新は行なわない
     * @return 免通期間外＆前回通知時間からの差が最低頻度以上であればtrue
     */
    fun isNotDisturbedAndSetLastNotify(
        type: String, id: String?, frequency: Int, disturbedDates: List<YLISO8601Date>,
        checkOnlyDisturb: Boolean
    ): Boolean {
        // 免通期間を優先
        val now = Date()
        // Only entries that are periods (isTerm) are checked. Any period that contains now returns
        // false before the frequency check, so the stored last-notification time is not touched.
        for (doNotDisturbDate in disturbedDates) {
            if (doNotDisturbDate.isTerm() && doNotDisturbDate.inRange(now)) {
                // 現在時刻が免通期間の中のどれかに含まれるのであれば、通知しない。
                return false
            }
        }

        // With an empty type or a null id no interval is tracked: the method returns true and
        // nothing is stored.
        if (type.isNotEmpty() && id != null) {
            val nowLong = System.currentTimeMillis()
            // 前回通知時間からの差が最低頻度未満であれば通知しない
            val lastNotificationTime =
                YLDefaultManager.getInstance(context).getLastNotificationTime(type, id)
            // frequency is in seconds and is multiplied as Long, e.g. 30 gives
            // 30000 ms; a frequency of -1 or 0 means no minimum interval, so only the
            // do-not-disturb check applies.
            if (frequency > 0 && lastNotificationTime + frequency * 1000L > nowLong) {
                // The stored time is left unchanged, so the interval is measured from the last
                // notification that actually passed.
                return false
            // 間隔以上の通知を行う
            } else if (!checkOnlyDisturb) {
                // With checkOnlyDisturb true, the frequency check still runs and can return false;
                // only this write is skipped.
                YLDefaultManager.getInstance(context).setLastNotificationTime(type, id, nowLong)
            }
        }
        return true
    }

    /**
     * Activity is non-null only on the startup path, so only that path can ask for permission.
     */
    private fun findNotificationEntryAndNotifyMessage(
        notificationIdentifierOrNumber: String?,
        defaults: Int,
        requestCacheObservable: RequestCacheObservable,
        onStartup: Boolean,
        activity: Activity?
    ): Disposable =
        retrieveNotificationJSON(requestCacheObservable) { json ->
            if (activity != null
                    && (YLGeoFenceManager.hasGeoFence(json)
                    || YLBeaconManager.hasBeacon(json))) {
                // When the helper returns true, this fetch ends here: monitoring is not reset and
                // no entry is notified.
                if (YLPermissionHelper.requestPermissions(activity, permissions, false, REQUEST_CODE_LOCATION_PERMISSION_FOR_NOTIFICATION)) {
                    return@retrieveNotificationJSON
                }
            }

            // onStartup is passed as showToast, so the Bluetooth-off toast can appear only on the
            // startup path.
            resetNotifications(json, onStartup)

            // Identifiers starting with "urn:yappli:" are looked up by id. Anything else is
            // treated as a number and the first match is used, so "12" with two matching entries
            // notifies only entries[0]. Null or empty notifies nothing, though the reset above has
            // already run.
            if (notificationIdentifierOrNumber?.isNotEmpty() == true) {
                if (notificationIdentifierOrNumber.startsWith("urn:yappli:")) {
                    json.findById(notificationIdentifierOrNumber)
                } else {
                    val entries = json.findByNumber(notificationIdentifierOrNumber)
                    if (entries.isNotEmpty()) {
                        entries[0]
                    } else {
                        null
                    }
                }
            } else {
                null
            }?.let {
                // With onStartup true no system notification is built, but the broadcast,
                // analytics and log steps still run.
                notifyMessageWithEntry(it, defaults, onStartup)
            }
        }

    /**
     * Skips the do-not-disturb and frequency checks and the log. It always uses the default
     * channel and broadcasts only the id.
     */
    private fun notifyMessageTextOnly(idNumber: String, message: String) {
        buildNotifyMessage(message, idNumber, NOTIFICATION_DEFAULT)
        broadcastNotification(idNumber)
    }

    private fun resetNotifications(json: YLNotifyNotificationJSON, showToast: Boolean) {
        for (entry in json.feed.entry) {
            for (category in entry.category) {
                // The same scheme suffix is read as the notification type in the entry-level
                // isNotDisturbedAndSetLastNotify.
                if (category._scheme.endsWith("/ns/notification?type") &&
                    category._term == "ibeacon") {

                    this.isBeaconFound = true
                    // The break ends the category loop and the check below ends the entry loop, so
                    // scanning stops at the first beacon entry.
                    break
                }
            }
            if (this.isBeaconFound) {
                break
            }
        }
        val beaconManager = YLBeaconManager(context)
        val isBleSupported = beaconManager.isSupported()
        val isBleEnable = beaconManager.isBleEnable()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The sku string is parsed as hexadecimal and narrowed to Int, so "1a" gives 26. That
            // value is the id passed to the running-job check.
            val sku = context.getString(R.string.sku).toLong(16).toInt()
            val isMyJobServiceRunning = YLApplication.isMyJobServiceRunning(context, sku)
            // If BLE is supported but off, any running job is left alone and only the toast is
            // shown. If BLE is unsupported, nothing happens.
            if (isBeaconFound) {
                if (isBleSupported && !isBleEnable) {
                    if (showToast) {
                        Toast.makeText(context, R.string.bluetooth_not_enable, Toast.LENGTH_LONG).show()
                    }
                } else if (isBleSupported && isBleEnable) {
                    // A delay of 0 asks for the beacon job to be scheduled right away.
                    YLBeaconJobService.schedule(context, 0L)
                }
            } else {
                // The job is cancelled only when no entry is a beacon entry.
                if (isMyJobServiceRunning) {
                    YLBeaconJobService.cancel(context)
                }
            }
        } else {
            val isBeaconServiceRunning = YLApplication.isMyServiceRunning(context, YLBeaconService::class.java)
            val beaconService = Intent(context, YLBeaconService::class.java)
            if (isBeaconFound) {
                if (isBleSupported && !isBleEnable) {
                    if (showToast) {
                        Toast.makeText(context, R.string.bluetooth_not_enable, Toast.LENGTH_LONG).show()
                    }
                } else if (isBeaconServiceRunning) {
                    context.stopService(beaconService)
                    if (isBleSupported && isBleEnable) {
                        context.startService(beaconService)
                    }
                } else {
                    if (isBleSupported && isBleEnable) {
                        context.startService(beaconService)
                    }
                }
            } else {
                if (isBeaconServiceRunning) {
                    context.stopService(beaconService)
                }
            }
        }

        // Every entry is handed to the geofence manager, but only when the helper reports the
        // listed permissions as held.
        if(YLPermissionHelper.hasPermissions(context, permissions)) {
            YLGeoFenceManager.connectGeoFence(context, json.feed.entry)
        }
    }

    /**
     * The check runs with checkOnlyDisturb false, so passing it records the notification time.
     */
    fun notifyMessageWithEntry(entry: YLNotifyNotificationJSON.Entry, defaults: Int, onStartup: Boolean) {
        if (isNotDisturbedAndSetLastNotify(entry, false)) {
            val message = entry.summary
            // A null or empty summary skips the notification, broadcast and analytics, but the
            // entry can still be logged below.
            if (message != null && message.isNotEmpty()) {
                if (!onStartup) {
                    buildNotifyMessage(message, entry.id, defaults)
                }
                broadcastNotification(entry)
                sendNotificationEvent(entry)
            }
            // The entry is logged only when it has a category list with no "push" term. A null
            // list also means it is not logged.
            if (entry.category?.let { category -> Collections2.filter(category) { it?._term == "push" }.isEmpty() } == true) {
                saveNotifiedEntry(entry)
            }
        }
    }

    /**
     * Fetches "api/notification" into YLNotifyNotificationJSON and passes it to callback. On error
     * the exception is only logged and callback is never called.
     */
    fun retrieveNotificationJSON(
        requestCacheObservable: RequestCacheObservable?,
        callback: (YLNotifyNotificationJSON) -> Unit
    ): Disposable =
        RequestObservable(YLAPIUtil.getAbsoluteUrl(context, "api/notification"),
            YLNotifyNotificationJSON::class.java,
            Consumer<YLNotifyNotificationJSON> { callback(it) },
            Consumer<Throwable> { Log.e(TAG, "[retrieveNotificationJSON] e.message=" + it.message, it) })
            .request(context, requestCacheObservable)

    /**
     * 通知したentryを通知ログに保存する。件数が上限に達したら最新の100件だけを残す.
     */
    fun saveNotifiedEntry(entry: YLNotifyNotificationJSON.Entry) {
        // The log is trimmed only when the count is exactly 200. Every row except the 100 with the
        // highest ids is then deleted, so after this insert there are 101 rows.
        val helper = YLNotificationLog(context)
        helper.writableDatabase.use { db ->
            val limit = 200
            val leave = 100
            db.rawQuery("select count(id) from notifications limit $limit", null).use { cursor ->
                cursor.moveToLast()
                val count = cursor.getInt(0)
                if (count == limit) {
                    db.execSQL(
                        "delete from notifications where id not in " +
                                "(select id from notifications order by id DESC " +
                                "LIMIT $leave);"
                    )
                }
            }

            // An entry_id that is already logged is not inserted again, and its stored row is not
            // updated.
            var isExist = true
            db.query("notifications", arrayOf("count(id)"), "entry_id=?", arrayOf(entry.id), null, null, null)
                .use { cursor ->
                cursor.moveToLast()
                if (cursor.getInt(0) == 0) {
                    isExist = false
                }
            }
            if (!isExist) {
                ContentValues().apply {
                    // The whole entry is stored as Gson JSON, alongside its id and the current
                    // time as an ISO 8601 string.
                    put("entry", YLGsonUtil.gson().toJson(entry))
                    put("entry_id", entry.id)
                    put("updated_at", YLISO8601Date.currentString())
                }.also { values ->
                    db.insert("notifications", null, values)
                }
            }
        }
    }

    /**
     * Creates the three channels whose ids buildNotifyMessage chooses from. They share
     * IMPORTANCE_DEFAULT and differ only in sound, vibration and lights. Creating an existing
     * channel again does not override settings the user has changed.
     */
    fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val notificationManager = context.getSystemService(NotificationManager::class.java)
        if (notificationManager != null) {
            val defaultChannelId = context.getString(R.string.notification_channel_default_id)
            val defaultChannelName = context.getString(R.string.notification_channel_default_description)
            val defaultChannel = NotificationChannel(defaultChannelId, defaultChannelName, NotificationManager.IMPORTANCE_DEFAULT).apply {
                enableVibration(true)
                enableLights(true)
                setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            }

            val vibrateChannelId = context.getString(R.string.notification_channel_vibrate_id)
            val vibrateChannelName = context.getString(R.string.notification_channel_vibrate_description)
            val vibrateChannel = NotificationChannel(vibrateChannelId, vibrateChannelName, NotificationManager.IMPORTANCE_DEFAULT).apply {
                enableVibration(true)
                enableLights(false)
                setSound(null, null)
            }

            val silentChannelId = context.getString(R.string.notification_channel_silent_id)
            val silentChannelName = context.getString(R.string.notification_channel_silent_description)
            val silentChannel = NotificationChannel(silentChannelId, silentChannelName, NotificationManager.IMPORTANCE_DEFAULT).apply {
                enableVibration(false)
                enableLights(false)
                setSound(null, null)
            }
            notificationManager.createNotificationChannel(defaultChannel)
            notificationManager.createNotificationChannel(vibrateChannel)
            notificationManager.createNotificationChannel(silentChannel)
        }
    }

    /**
     * Like startup, except a system notification is built and no permission is requested.
     */
    fun notifyMessageOnDebug(notificationIdentifier: String?, requestCacheObservable: RequestCacheObservable) {
        findNotificationEntryAndNotifyMessage(notificationIdentifier, NOTIFICATION_DEFAULT, requestCacheObservable, false, null)
    }
    /**
     * With onStartup true, no system notification is shown for the found entry, but the permission
     * prompt and the toast are possible.
     */
    fun notifyMessageOnStartup(notificationIdentifier: String?, requestCacheObservable: RequestCacheObservable, activity: Activity?) {
        findNotificationEntryAndNotifyMessage(notificationIdentifier, NOTIFICATION_DEFAULT, requestCacheObservable, true, activity)
    }
    /**
     * No identifier is passed, so no entry is notified. This call only refetches the feed and
     * resets beacon and geofence monitoring.
     */
    fun notifyGCMSilent(requestCacheObservable: RequestCacheObservable) {
        findNotificationEntryAndNotifyMessage(null, 0, requestCacheObservable, false, null)
    }

    /**
     * Beacon entries go to the vibrate channel.
     */
    fun notifyBeaconMessage(entry: YLNotifyNotificationJSON.Entry) =
        notifyMessageWithEntry(entry, Notification.DEFAULT_VIBRATE, false)

    fun notifyGeoMessage(entry: YLNotifyNotificationJSON.Entry) =
        notifyMessageWithEntry(entry, NOTIFICATION_DEFAULT, false)

    fun notifyGCMMessage(idNumber: String?, message: String?) {
        // Both values must be non-empty; otherwise the message is dropped silently.
        if (message != null && message.isNotEmpty() && idNumber != null && idNumber.isNotEmpty()) {
            notifyMessageTextOnly(idNumber, message)
        }
    }

    /**
     * entryのカテゴリに応じて通知のイベントをTrackする.
     */
    private fun sendNotificationEvent(entry: YLNotifyNotificationJSON.Entry) {
        val context = this.context ?: return
        // The first category whose term is "push", "ibeacon" or "geofence" decides the outcome.
        // "push" sends nothing, other terms are skipped, and an entry with none of these sends no
        // event.
        entry.category?.let { entryCategories ->
            for (category in entryCategories) {
                category._term?.let { term ->
                    when (term) {
                        "push" -> {
                            return
                        }
                        "ibeacon" -> {
                            YLAnalytics.sendEventBeaconOpen(context, entry.summary)
                            return
                        }
                        "geofence" -> {
                            YLAnalytics.sendEventGeoPushNotify(context, entry.summary)
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Receivers listen for the "INTENT_FILTER_NOTIFICATION" action and get the entry as JSON under
     * "Entry". The id-only overload below uses the same action with "entry_id", so receivers must
     * handle both extras.
     */
    fun broadcastNotification(entry: YLNotifyNotificationJSON.Entry) {
        val intentFilterNotification = Intent("INTENT_FILTER_NOTIFICATION")
        val json = YLGsonUtil.gson().toJson(entry)
        intentFilterNotification.putExtra("Entry", json)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intentFilterNotification)
    }

    private fun broadcastNotification(entryId: String) {
        val intentFilterNotification = Intent("INTENT_FILTER_NOTIFICATION")
        intentFilterNotification.putExtra("entry_id", entryId)
        LocalBroadcastManager.getInstance(context).sendBroadcast(intentFilterNotification)
    }

    /**
     * Collects the check's inputs from the categories. Type comes from the type scheme, and the
     * last one wins if there are several. Frequency is in seconds and applies only for relative
     * durations; otherwise it stays at -1. Do-not-disturb periods come from terms with exactly one
     * '/', such as "start/PT1H". An empty category list or id gathers nothing, so the check
     * returns true.
     */
    private fun isNotDisturbedAndSetLastNotify(entry: YLNotifyNotificationJSON.Entry, checkOnlyDisturb: Boolean): Boolean {
        var type = ""
        val id = entry.id
        var frequency = -1
        val disturbedDates = ArrayList<YLISO8601Date>()
        if (entry.category.isNotEmpty()) {
            if (id.isNotEmpty()) {
                for (category in entry.category) {
                    if (category._term.isNotEmpty()) {
                        if (category._scheme.isNotEmpty()) {
                            val term = category._term
                            val scheme = category._scheme
                            when {
                                scheme.endsWith("/ns/notification?type") -> type = term
                                scheme.endsWith("/ns/notification?frequency") -> {
                                    val date = YLISO8601Date.parse(term)
                                    if (date.isRelative) {
                                        frequency = date.getRelativeSeconds()
                                    }
                                }
                                scheme.endsWith("/ns/notification?do-not-disturb") -> {
                                    // 免通期間には、期間であることを明示するための'/'が挿入されている。
                                    val split = term.split("/").toTypedArray()
                                    // A term with no '/' or with more than one gives a size other
                                    // than 2 and is ignored.
                                    if (split.size == 2) { // pattern : "{起点日時}/{DURATION}"
                                        disturbedDates.add(YLISO8601Date.parse(term))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return isNotDisturbedAndSetLastNotify(type, id, frequency, disturbedDates, checkOnlyDisturb)
    }

}
