package li.yapp.sdk.features.notification.presentation.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.notification.notificationDialogCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.notification.domain.entity.FcmId
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase

/**
 * Shows a notification that arrives while the app is in front (a push or a geo push) in a dialog
 * over the screen that registered this receiver.
 *
 * Senders ask with [showNotificationDialog] (the item itself) or [showNotificationDialogIfUnread]
 * (the FCM id of a push: the item is looked up in the synced history and skipped when already
 * read). The screen decides how the dialog looks through [showDialog].
 */
class NotificationDialogRequestReceiver(
    val notificationHistoryUseCase: NotificationHistoryUseCase,
    private val readNotificationUseCase: ReadNotificationUseCase,
    private val showDialog: (NotificationItem) -> Unit,
) : BroadcastReceiver() {

    private var scope: CoroutineScope? = null

    /** Receives the requests while [activity] lives. */
    fun register(activity: ComponentActivity) {
        ContextCompat.registerReceiver(
            activity,
            this,
            IntentFilter(ACTION_SHOW_NOTIFICATION_DIALOG),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        scope = activity.lifecycleScope
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                activity.unregisterReceiver(this@NotificationDialogRequestReceiver)
                scope = null
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    override fun onReceive(context: Context, intent: Intent) {
        scope?.launch { notificationDialogCoroutine(intent) }
    }

    companion object {
        const val ACTION_SHOW_NOTIFICATION_DIALOG = "INTENT_FILTER_NOTIFICATION_DIALOG"
        private const val EXTRA_NOTIFICATION_ITEM = "notificationItem"
        private const val EXTRA_FCM_ID = "fcmId"
        private const val EXTRA_IF_UNREAD = "ifUnread"

        /** Asks the screen in front to show [item]. */
        fun showNotificationDialog(context: Context, item: NotificationItem) {
            context.sendBroadcast(
                Intent(ACTION_SHOW_NOTIFICATION_DIALOG)
                    .setPackage(context.packageName)
                    .putExtra(EXTRA_NOTIFICATION_ITEM, YLGsonUtil.gson().toJson(item))
            )
        }

        /** Asks the screen in front to show the push [fcmId] unless it has been read. */
        fun showNotificationDialogIfUnread(context: Context, fcmId: FcmId) {
            context.sendBroadcast(
                Intent(ACTION_SHOW_NOTIFICATION_DIALOG)
                    .setPackage(context.packageName)
                    .putExtra(EXTRA_FCM_ID, fcmId)
                    .putExtra(EXTRA_IF_UNREAD, true)
            )
        }

        /** Shows [item] for the request [intent]; an "if unread" request skips a read item. */
        suspend fun showNotificationDialog(
            intent: Intent,
            receiver: NotificationDialogRequestReceiver,
            item: NotificationItem,
        ) {
            if (intent.getBooleanExtra(EXTRA_IF_UNREAD, false) &&
                receiver.readNotificationUseCase.isReadItem(item).getOrDefault(false)
            ) {
                return
            }
            receiver.showDialog(item)
        }
    }
}
