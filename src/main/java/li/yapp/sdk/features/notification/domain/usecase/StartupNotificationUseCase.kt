package li.yapp.sdk.features.notification.domain.usecase

import li.yapp.sdk.features.notification.domain.entity.FcmId
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.entity.findByFcmId

/**
 * The notification the app was started from (a tap on a push): looked up in the freshly synced
 * history and marked read, so the main screen can open it.
 */
class StartupNotificationUseCase(
    private val readNotificationUseCase: ReadNotificationUseCase,
    private val notificationHistoryUseCase: NotificationHistoryUseCase,
) {
    /**
     * @param notificationId the id the push carried; null or empty when the app was started
     * otherwise
     * @return the notification, null when there is none to open; a failed sync fails the Result
     */
    suspend fun retrieve(notificationId: String?): Result<NotificationItem?> {
        if (notificationId.isNullOrEmpty()) return Result.success(null)
        return notificationHistoryUseCase.sync().map { histories ->
            findByFcmId(histories.get(), FcmId(notificationId))
        }.onSuccess { item ->
            if (item != null) readNotificationUseCase.read(item)
        }
    }
}
