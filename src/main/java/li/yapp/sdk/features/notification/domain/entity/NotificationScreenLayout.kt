package li.yapp.sdk.features.notification.domain.entity

/**
 * What the history screen shows around the list: its id and the name of the tab it sits in
 * (null when the screen is not a tab or the name is unknown).
 */
data class NotificationScreenLayout(
    val screenId: NotificationScreenId,
    val tabName: String?,
)
