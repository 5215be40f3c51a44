/*
 * Read-only access to the app's design settings, passed straight through from the repository.
 */
package li.yapp.sdk.core.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

/**
 * [ApplicationDesignSettings]の情報を取得する
 *
 * @property repository アプリの設定のRepository
 */
class GetApplicationDesignSettingsUseCase @Inject constructor(
    private val repository: ApplicationDesignSettingsRepository
) {

    /**
     * Current value, or null when the repository has none yet.
     */
    fun getOrNull(): ApplicationDesignSettings? {
        return repository.getOrNull()
    }

    /**
     * Stream for callers that must react when the settings change.
     */
    fun observe(): Flow<ApplicationDesignSettings> {
        return repository.observe()
    }
}
