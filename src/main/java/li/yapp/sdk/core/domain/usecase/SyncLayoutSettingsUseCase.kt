package li.yapp.sdk.core.domain.usecase

import li.yapp.sdk.core.data.LayoutSettingsRepository

/**
 * Fetches the latest layout settings; the repository publishes the outcome to its observers.
 */
class SyncLayoutSettingsUseCase(
    private val layoutSettingsRepository: LayoutSettingsRepository,
) {
    suspend fun execute(): Result<Unit> = layoutSettingsRepository.fetchNewData()

    suspend fun syncLatestSettings(): Result<Unit> = execute()
}
