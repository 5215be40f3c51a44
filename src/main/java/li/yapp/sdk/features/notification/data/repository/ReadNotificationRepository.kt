/*
 * Answers read-state questions about notification items by handing each call unchanged to the
 * local data source, which holds both reads and writes.
 */
package li.yapp.sdk.features.notification.data.repository

import li.yapp.sdk.features.notification.data.datasource.ReadNotificationLocalDataSource
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import javax.inject.Inject

/**
 * 通知の既読/未読を扱うリポジトリ
 */
class ReadNotificationRepository @Inject internal constructor(
    private val localDataSource: ReadNotificationLocalDataSource,
) {
    /**
     * Unlike the other two calls, this one returns a bare Long, not a Result.
     */
    suspend fun getLastReadTime(item: NotificationItem): Long = localDataSource.getLastReadTime(item)

    suspend fun isReadItem(item: NotificationItem): Result<Boolean> = localDataSource.isReadItem(item)

    suspend fun setReadItem(item: NotificationItem): Result<Unit> = localDataSource.setReadItem(item)
}
