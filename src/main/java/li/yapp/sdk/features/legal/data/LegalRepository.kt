/*
 * Fetches the legal feed and converts the feed inside the Cacheable into LegalData, returning
 * failure as a value rather than throwing it.
 */
package li.yapp.sdk.features.legal.data

import kotlin.coroutines.cancellation.CancellationException
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.legal.domain.entity.LegalData

/**
 * Turns the legal feed into [LegalData]; a failed request becomes a failed Result.
 */
class LegalRepository(private val remoteDataSource: LegalRemoteDataSource) {

    /**
     * Cancellation is rethrown so that a cancelled caller stops instead of getting a failed
     * Result. Any other Exception, including one raised while mapping, becomes Result.failure.
     */
    suspend fun getLegalData(url: String): Result<Cacheable<LegalData>> =
        try {
            Result.success(
                remoteDataSource.requestLegal(url).map {
                    LegalData(it.feed.id, it.feed.entry, it.feed.logo, it.feed.rights)
                }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
