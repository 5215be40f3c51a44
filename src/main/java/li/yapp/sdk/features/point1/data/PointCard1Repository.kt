package li.yapp.sdk.features.point1.data

import kotlin.coroutines.cancellation.CancellationException
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.point1.data.api.YLPointCard1JSON

/**
 * Gives member pages as a Result, so that callers decide how a failed request is shown.
 */
class PointCard1Repository(private val remoteDataSource: PointCard1RemoteDataSource) {

    suspend fun requestPointCard(url: String): Result<Cacheable<YLPointCard1JSON>> =
        try {
            Result.success(remoteDataSource.requestPointCard(url))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
