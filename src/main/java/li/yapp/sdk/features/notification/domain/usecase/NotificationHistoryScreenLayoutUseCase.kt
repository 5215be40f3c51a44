package li.yapp.sdk.features.notification.domain.usecase

import kotlinx.coroutines.coroutineScope
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.notification.data.repository.NotificationRepository
import li.yapp.sdk.features.notification.domain.entity.NotificationData
import li.yapp.sdk.features.notification.domain.entity.NotificationScreenLayout
import notification.NotificationSyncAndTabLambda

/**
 * The history screen's frame: syncs the feed (which refreshes the list) and reads the name of the
 * tab the screen sits in, both at once.
 */
class NotificationHistoryScreenLayoutUseCase(
    val notificationRepository: NotificationRepository,
) {
    /**
     * @param tabUrl the address of the tab showing the screen; empty when it is not a tab
     */
    suspend fun fetchLayout(tabUrl: String): Result<Cacheable<NotificationScreenLayout>> =
        coroutineScope {
            NotificationSyncAndTabLambda(tabUrl, this@NotificationHistoryScreenLayoutUseCase).invoke(this)
        }.map { cacheable ->
            @Suppress("UNCHECKED_CAST")
            (cacheable as Cacheable<Pair<NotificationData, Cacheable<String>?>>).map { (data, tabName) ->
                NotificationScreenLayout(data.screenId, tabName?.get())
            }
        }

    /** Syncs again; the list follows through the history's flow. */
    suspend fun reload(tabUrl: String): Result<Cacheable<NotificationScreenLayout>> = fetchLayout(tabUrl)
}
