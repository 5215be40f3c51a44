/*
 * Posts system notifications for items that arrive while the app is not in front. Both notify
 * overloads attach the item, or the FCM id, to the app's launch intent and pass it to show, which
 * builds and posts the notification in a coroutine on the application scope. The image is loaded
 * through Coil first; with no URL or a failed load, the notification uses a big-text style
 * instead. The hash of the id string serves as both the notification id and the PendingIntent
 * request code, so posting the same id again replaces the earlier notification.
 */
package li.yapp.sdk.features.notification.presentation

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.features.notification.domain.entity.FcmId
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import javax.inject.Inject

/**
 * アプリがバックグラウンドの時に受け取った通知を、端末の通知として表示する
 *
 * 通知をタップするとアプリが起動し、インテントの extra（"notificationItem" または "fcmId"）から
 * 通知ダイアログを表示できる
 */
class SystemNotificationManager @Inject constructor(
    private val context: Context,
    @ApplicationCoroutineScope private val coroutineScope: CoroutineScope,
    private val notificationManager: NotificationManager,
    private val imageLoader: ImageLoader,
    private val gson: Gson,
) {
    companion object {
        private const val TAG = "SystemNotificationManager"
    }

    /** 内容が分かっている通知（ジオPUSHなど）を表示する */
    fun notify(item: NotificationItem) {
        // Written by the app's feed Gson (ISO 8601 dates), with which the main screen reads it back.
        val intent = launchIntent()?.putExtra("notificationItem", YLGsonUtil.gson().toJson(item))
        // The body becomes the shown text; show always uses the app name as the title.
        show(item.id, item.body, item.imageUrl, intent)
    }

    /** FCMで受信したメッセージを表示する */
    fun notify(fcmId: FcmId, text: String, imageUrl: String) {
        // FcmId is Parcelable, so it goes in as a parcel extra rather than as JSON.
        val intent = launchIntent()?.putExtra("fcmId", fcmId)
        show(fcmId.value, text, imageUrl, intent)
    }

    private fun show(id: String, text: String, imageUrl: String, intent: Intent?) {
        LogInstrumentation.d(TAG, "[show] id=$id")
        // show returns at once; the image load and the posting happen later in this coroutine.
        coroutineScope.launch {
            // 画像の取得に失敗した場合はテキストだけの通知にする
            val image = if (imageUrl.isEmpty()) null else loadBitmap(imageUrl)
            val channelId = context.getString(R.string.notification_channel_default_id)
            // On Android 8+ the channel must exist before posting, so it is checked on every show.
            createChannelIfNeeded(channelId)
            val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.notification_small)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setWhen(System.currentTimeMillis())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(true)
            if (image != null) {
                // The large icon and the big picture share one bitmap; loadBitmap disables
                // hardware bitmaps so the notification can draw it.
                builder.setLargeIcon(image)
                    .setStyle(NotificationCompat.BigPictureStyle().bigPicture(image))
            } else {
                builder.setStyle(NotificationCompat.BigTextStyle().bigText(text))
            }
            if (intent != null) {
                // Each id gets its own request code, so taps open with their own extras;
                // FLAG_UPDATE_CURRENT replaces the extras when the same id is posted again.
                builder.setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        id.hashCode(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }
            notificationManager.notify(id.hashCode(), builder.build())
        }
    }

    private fun launchIntent(): Intent? {
        // Null when the package has no launch activity; the notification is then posted with no
        // tap action.
        return context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
            // SINGLE_TOP with CLEAR_TOP brings a running launch activity forward to receive the
            // new extras instead of stacking another copy.
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }

    private fun createChannelIfNeeded(channelId: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // An existing channel is left untouched, keeping any settings already applied to it.
        if (notificationManager.getNotificationChannel(channelId) != null) return
        notificationManager.createNotificationChannel(
            NotificationChannel(
                channelId,
                context.getString(R.string.notification_channel_default_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
    }

    private suspend fun loadBitmap(url: String): Bitmap? {
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .build()
        // Any thrown error or non-success result gives null, which show turns into a text-only
        // notification.
        return runCatching {
            (imageLoader.execute(request) as? SuccessResult)?.drawable?.toBitmap()
        }.getOrNull()
    }
}
