/*
 * Registers all three channels in a single build call. All of them use default importance and
 * differ only in sound, vibration and lights. Their ids come from string resources, so the default
 * id here is the same one SystemNotificationManager posts to.
 */
package li.yapp.sdk.features.notification.presentation.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import li.yapp.sdk.R

/**
 * Creates the app's notification channels (Android 8+): default (sound, vibration, light),
 * vibrate-only and silent. Creating an existing channel again only updates its name.
 */
class NotificationChannelBuilder(private val context: Context) {

    fun build() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // Without a NotificationManager, build returns silently and creates nothing.
        val notificationManager = context.getSystemService(NotificationManager::class.java) ?: return

        // The second constructor argument is the user-visible channel name, taken here from a
        // description string.
        val defaultChannel = NotificationChannel(
            context.getString(R.string.notification_channel_default_id),
            context.getString(R.string.notification_channel_default_description),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            enableVibration(true)
            enableLights(true)
            // Plays the system default notification sound with the default audio attributes.
            setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT)
        }
        val vibrateChannel = NotificationChannel(
            context.getString(R.string.notification_channel_vibrate_id),
            context.getString(R.string.notification_channel_vibrate_description),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            enableVibration(true)
            enableLights(false)
            // A null sound mutes the channel while its importance stays at default.
            setSound(null, null)
        }
        val silentChannel = NotificationChannel(
            context.getString(R.string.notification_channel_silent_id),
            context.getString(R.string.notification_channel_silent_description),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            // Silent channel: no vibration, no lights and no sound.
            enableVibration(false)
            enableLights(false)
            setSound(null, null)
        }
        notificationManager.createNotificationChannel(defaultChannel)
        notificationManager.createNotificationChannel(vibrateChannel)
        notificationManager.createNotificationChannel(silentChannel)
    }
}
