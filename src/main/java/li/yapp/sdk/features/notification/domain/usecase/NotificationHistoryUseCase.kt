package li.yapp.sdk.features.notification.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.notification.data.repository.GeoPushHistoryRepository
import li.yapp.sdk.features.notification.data.repository.NotificationRepository
import li.yapp.sdk.features.notification.domain.entity.NotificationItem

/**
 * The notification history: the feed's push notifications and the geo pushes delivered on this
 * device, newest first.
 */
class NotificationHistoryUseCase(
    private val notificationRepository: NotificationRepository,
    private val geoPushHistoryRepository: GeoPushHistoryRepository,
) {
    /** The history after every sync of the feed and every delivered geo push. */
    fun observe(): Flow<List<NotificationItem>> =
        combine(notificationRepository.observe(), geoPushHistoryRepository.observe()) { data, geoPushes ->
            merge(data.notificationHistory, geoPushes)
        }

    /** Fetches the feed and gives the whole history. */
    suspend fun sync(): Result<Cacheable<List<NotificationItem>>> {
        val result = notificationRepository.sync()
        val geoPushes = geoPushHistoryRepository.getItems()
        return result.map { cacheable -> cacheable.map { merge(it.notificationHistory, geoPushes) } }
    }

    /** Keeps a delivered geo push in the history. */
    suspend fun saveGeoPushHistory(item: NotificationItem) {
        geoPushHistoryRepository.save(item)
    }

    private fun merge(pushes: List<NotificationItem>, geoPushes: List<NotificationItem>): List<NotificationItem> =
        (pushes + geoPushes).sortedByDescending { it.publishedDate?.time ?: 0L }
}
