package li.yapp.sdk.features.animationlayout.data

import kotlin.coroutines.cancellation.CancellationException
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON

/**
 * Gives the settings of an animated home layout as a Result, so that callers decide how a failed
 * request is shown.
 */
class AnimationLayoutRepository(private val remoteDataSource: AnimationRemoteDataSource) {

    suspend fun fetchSettingsJSON(
        functionId: String,
        animationId: String,
        sku: String,
    ): Result<Cacheable<YLHomeJSON>> =
        try {
            Result.success(remoteDataSource.fetchSettingsJSON(functionId, animationId, sku))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
