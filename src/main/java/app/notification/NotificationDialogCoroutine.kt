/*
 * Shows a notification dialog for an intent. It takes the item from JSON embedded in the intent,
 * or else syncs notification history and finds the entry matching the intent's FCM id. An embedded
 * item wins over the FCM id. Without either extra, nothing is shown.
 */
package app.notification

import android.content.Intent
import androidx.core.content.IntentCompat
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.notification.domain.entity.FcmId
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.entity.findByFcmId
import li.yapp.sdk.features.notification.presentation.util.NotificationDialogRequestReceiver

/**
 * @see [NotificationDialogRequestReceiver.showNotificationDialog]
 */
suspend fun NotificationDialogRequestReceiver.notificationDialogCoroutine(intent: Intent) {
    if (intent.hasExtra("notificationItem")) {
        val json = intent.getStringExtra("notificationItem")
        // The !! throws when the extra's value is null, because Gson then returns null.
        val notificationItem = YLGsonUtil.gson().fromJson(json, NotificationItem::class.java)!!
        NotificationDialogRequestReceiver.showNotificationDialog(
            intent,
            this,
            notificationItem,
        )
        return
    }
    val fcmId = IntentCompat.getParcelableExtra(intent, "fcmId", FcmId::class.java) ?: return
    // A failed history sync shows no dialog.
    notificationHistoryUseCase.sync().onSuccess { histories ->
        val notificationItem: NotificationItem = findByFcmId(histories.get(), fcmId) ?: return
        NotificationDialogRequestReceiver.showNotificationDialog(
            intent,
            this,
            notificationItem,
        )
    }
}
