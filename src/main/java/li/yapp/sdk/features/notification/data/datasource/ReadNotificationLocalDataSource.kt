/*
 * Tracks the read state and last read time of notifications through YLDefaultManager. Each record
 * is keyed by a type string, push or geofence, and an item key, and every call runs on the IO
 * dispatcher.
 */
package li.yapp.sdk.features.notification.data.datasource

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.di.IoDispatcher
import li.yapp.sdk.features.notification.domain.entity.NotificationItem

/**
 * 通知の既読/未読を取得・保存する
 */
internal open class ReadNotificationLocalDataSource(
    private val defaultManager: YLDefaultManager,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    companion object {
        private const val TAG = "ReadNotificationLocalDataSource"
    }

    /**
     * This is not wrapped in Result, so a failure in YLDefaultManager propagates to the caller.
     */
    suspend fun getLastReadTime(item: NotificationItem): Long {
        return withContext(ioDispatcher) {
            defaultManager.lastReadTime(getPreferenceType(item), getPreferenceIdV2(item))
        }
    }

    /**
     * An item counts as read under either the id_publishedTime key or the id-only key, so read
     * marks stored under the id-only key still count. The id-only key is checked only when the
     * first check is false.
     */
    suspend fun isReadItem(item: NotificationItem): Result<Boolean> {
        return withContext(ioDispatcher) {
            runCatching {
                defaultManager.isReadBlock(getPreferenceType(item), getPreferenceIdV2(item)) ||
                    defaultManager.isReadBlock(getPreferenceType(item), getPreferenceIdV1(item))
            }
        }
    }

    /**
     * Only the V2 key is written, so the V1 check in isReadItem matches only marks already stored
     * in that form.
     */
    suspend fun setReadItem(item: NotificationItem): Result<Unit> {
        return withContext(ioDispatcher) {
            runCatching {
                defaultManager.setReadBlock(getPreferenceType(item), getPreferenceIdV2(item))
            }
        }
    }

    /** バージョン1形式の保存キー（IDのみ） */
    private fun getPreferenceIdV1(item: NotificationItem): String {
        return item.id
    }

    /** バージョン2形式の保存キー（IDと公開日時の組み合わせ） */
    private fun getPreferenceIdV2(item: NotificationItem): String {
        // For id 42 published at epoch millisecond 1000, the key is 42_1000; a missing published
        // date gives 42_0.
        return "${item.id}_${item.publishedDate?.time ?: 0L}"
    }

    private fun getPreferenceType(item: NotificationItem): String {
        // The when covers both Type values, so every item maps to one of two type strings.
        return when (item.type) {
            NotificationItem.Type.PUSH -> "push"
            NotificationItem.Type.GEO_FENCE -> "geofence"
        }
    }
}
