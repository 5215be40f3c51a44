package li.yapp.sdk.core.data

import kotlinx.coroutines.flow.first
import li.yapp.sdk.core.data.api.ActivationRemoteDataSource
import li.yapp.sdk.core.data.api.mapper.ActivationJsonMapper
import li.yapp.sdk.core.domain.entity.AppLaunchInfo

/**
 * The apps this app can switch to, as the activation data lists them.
 */
class AppLaunchInfoRepository(
    private val activationRemoteDataSource: ActivationRemoteDataSource,
    private val activationJsonMapper: ActivationJsonMapper,
) {
    /** Reads the latest activation data; waits for the first fetch when nothing is there yet. */
    suspend fun getAppLaunchInfoList(): List<AppLaunchInfo> =
        activationRemoteDataSource.data.first().get().appLinks.map {
            activationJsonMapper.mapToAppLaunchInfo(it)
        }
}
