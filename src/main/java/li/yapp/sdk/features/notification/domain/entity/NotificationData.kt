package li.yapp.sdk.features.notification.domain.entity

/**
 * The notification feed, split by kind.
 *
 * @property notificationHistory push notifications, newest first, shown in the history
 * @property geoPushItems geo-push settings (geofences to register); they join the history only
 * once delivered
 */
data class NotificationData(
    val screenId: NotificationScreenId,
    val notificationHistory: List<NotificationItem>,
    val geoPushItems: List<NotificationItem>,
)
