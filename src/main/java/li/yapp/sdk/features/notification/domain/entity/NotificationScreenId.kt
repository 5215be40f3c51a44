package li.yapp.sdk.features.notification.domain.entity

/** The id of the notification history screen (the feed id), used for screen tracking. */
@JvmInline
value class NotificationScreenId(val value: String)
