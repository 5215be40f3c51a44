package li.yapp.sdk.features.notification.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext
import li.yapp.sdk.features.notification.data.datasource.GeoPushHistoryLocalDataSource
import li.yapp.sdk.features.notification.data.mapper.toNotificationItem
import li.yapp.sdk.features.notification.domain.entity.NotificationItem

/**
 * Geo pushes that were delivered on this device; they stay in the history for 180 days or until
 * their setting leaves the feed.
 */
class GeoPushHistoryRepository internal constructor(
    private val localDataSource: GeoPushHistoryLocalDataSource,
) {
    private val items = MutableStateFlow<List<NotificationItem>?>(null)

    /** The delivered geo pushes, read from the device on first collection. */
    fun observe(): Flow<List<NotificationItem>> =
        items.onStart { if (items.value == null) refresh() }.filterNotNull()

    suspend fun getItems(): List<NotificationItem> =
        localDataSource.getItems().mapNotNull { it.toNotificationItem() }.also { items.value = it }

    suspend fun save(item: NotificationItem) {
        withContext(Dispatchers.IO) { localDataSource.saveItem(item) }
        refresh()
    }

    private suspend fun refresh() {
        getItems()
    }
}
