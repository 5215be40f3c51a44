package li.yapp.sdk.features.telretor

import kotlin.coroutines.cancellation.CancellationException
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * Gives free-layout pages as a Result, so that callers decide how a failed request is shown.
 */
class YLBioRepository(private val remoteDataSource: YLBioRemoteDataSource) {

    suspend fun reloadData(url: String, queryMap: Map<String, String>): Result<Cacheable<YLBioJSON>> =
        try {
            Result.success(remoteDataSource.requestBio(url, queryMap))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
