/*
 * Runs a notification sync and an optional tab-name lookup concurrently in the caller's scope and
 * waits for both. It then returns the sync failure first, else the lookup failure, else the sync
 * data paired with the tab name.
 */
package notification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryScreenLayoutUseCase

/**
 * NotificationRepository.sync()とNotificationRepository.findTabName()を並行して実行し、
 * 両方が成功した場合は結果を組み合わせて返す
 * いずれかが失敗した場合はその結果を返す
 *
 * NotificationRepository.findTabName()はタブIDが空でない場合のみ呼び出す
 */
class NotificationSyncAndTabLambda(
    private val tabId: String,
    private val layoutUseCase: NotificationHistoryScreenLayoutUseCase
) : suspend (CoroutineScope) -> Result<Cacheable<*>> {
    override suspend fun invoke(coroutineScope: CoroutineScope): Result<Cacheable<*>> {
        val resultSync = coroutineScope.async { layoutUseCase.notificationRepository.sync() }
        // An empty tab id skips the repository call and yields success with null, so the pair's
        // second element is then null.
        val resultFindTabName = coroutineScope.async {
            if (tabId.isNotEmpty()) {
                layoutUseCase.notificationRepository.findTabName(tabId)
            } else Result.success(null)
        }
        // Both results are awaited before either is checked, so a failed sync still waits for the
        // lookup to finish.
        val syncResult = resultSync.await()
        val findTabNameResult = resultFindTabName.await()

        if (syncResult.isFailure) {
            // NotificationRepository.sync()エラーの場合は処理終了
            if (syncResult.isSuccess) {
                throw IllegalStateException("NotificationRepository.sync()の結果が想定外")
            }
            return syncResult
        }

        if (findTabNameResult.isFailure) {
            // NotificationRepository.findTabName()エラーの場合は処理を終了
            if (findTabNameResult.isSuccess) {
                throw IllegalStateException("NotificationRepository.findTabName()の結果が想定外")
            }
            @Suppress("UNCHECKED_CAST")
            return findTabNameResult as Result<Cacheable<*>>
        }

        // Both results are known successes here, so getOrThrow does not throw; the sync data's map
        // then turns its content into a notifications-to-tab-name pair.
        val syncData = syncResult.getOrThrow()
        val findTabNameData = findTabNameResult.getOrThrow()
        // 同期結果とタブ名の結果を組み合わせる
        return Result.success(syncData.map { notifications ->
            notifications to findTabNameData
        })
    }
}
