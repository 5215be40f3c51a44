package li.yapp.sdk.features.notification.data.repository

import android.content.Context
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import li.yapp.sdk.config.YLGeoFenceManager
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.notification.data.datasource.GeoPushHistoryLocalDataSource
import li.yapp.sdk.features.notification.data.datasource.NotificationRemoteDataSource
import li.yapp.sdk.features.notification.data.mapper.toNotificationItem
import li.yapp.sdk.features.notification.domain.entity.NotificationData
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.entity.NotificationScreenId

/**
 * The notification feed: push notifications for the history and the geo-push settings, whose
 * geofences are registered on every sync.
 */
class NotificationRepository internal constructor(
    private val context: Context,
    private val remoteDataSource: NotificationRemoteDataSource,
    private val geoPushHistoryLocalDataSource: GeoPushHistoryLocalDataSource,
    private val geoFenceManager: YLGeoFenceManager,
) {
    private val latest = MutableStateFlow<NotificationData?>(null)

    /** The data of every successful sync, starting with the latest one. */
    fun observe(): Flow<NotificationData> = latest.filterNotNull()

    /**
     * Fetches the feed, registers the geofences of its geo-push settings and drops the delivered
     * geo pushes whose setting is gone. Failures come back as a failed Result.
     */
    suspend fun sync(): Result<Cacheable<NotificationData>> = runCatching {
        val feed = remoteDataSource.requestNotifications()
        val data = feed.map { it.toNotificationData() }
        val value = data.get()
        geoPushHistoryLocalDataSource.sync(value.geoPushItems.map { it.entry })
        geoFenceManager.connectGeoFence(context, value.geoPushItems)
        latest.value = value
        data
    }.onFailure {
        LogInstrumentation.e(TAG, "[sync] error=${it.message}", it)
    }

    /** The name of the tab at [tabUrl]. */
    suspend fun findTabName(tabUrl: String): Result<Cacheable<String>> =
        remoteDataSource.requestTabName(tabUrl)

    /** The geo-push settings of the feed (empty when the feed can't be read). */
    suspend fun findGeoPushItems(): Result<List<NotificationItem>> =
        sync().map { it.get().geoPushItems }

    private fun li.yapp.sdk.features.notification.data.api.YLNotificationJSON.Feed.toNotificationData(): NotificationData {
        val items = entry.orEmpty().mapNotNull { it.toNotificationItem() }
        return NotificationData(
            screenId = NotificationScreenId(id.orEmpty()),
            notificationHistory = items
                .filter { it.type == NotificationItem.Type.PUSH }
                .sortedByDescending { it.publishedDate?.time ?: 0L },
            geoPushItems = items.filter { it.type == NotificationItem.Type.GEO_FENCE },
        )
    }

    companion object {
        private const val TAG = "NotificationRepository"
    }
}
