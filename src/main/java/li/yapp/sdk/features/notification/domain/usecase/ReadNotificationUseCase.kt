/*
 * Gives callers the read state of notifications by passing each call to
 * ReadNotificationRepository; read is the call made when a notification is opened, as
 * StartupNotificationUseCase does after a startup sync.
 */
package li.yapp.sdk.features.notification.domain.usecase

import li.yapp.sdk.features.notification.data.repository.ReadNotificationRepository
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import javax.inject.Inject

/**
 * 通知の既読/未読を取得・保存するユースケース
 */
class ReadNotificationUseCase @Inject constructor(
    private val repository: ReadNotificationRepository,
) {
    /** 最後に既読にした時刻（ミリ秒）。未読なら 0 */
    suspend fun getLastReadTime(item: NotificationItem): Long = repository.getLastReadTime(item)

    suspend fun isReadItem(item: NotificationItem): Result<Boolean> = repository.isReadItem(item)

    suspend fun setReadItem(item: NotificationItem): Result<Unit> = repository.setReadItem(item)

    /** 通知を開いたときに既読にする */
    suspend fun read(item: NotificationItem) {
        // The returned Result is discarded, so callers of read get no success or failure signal.
        setReadItem(item)
    }
}
