package li.yapp.sdk.features.redirect.data

import kotlin.coroutines.cancellation.CancellationException

/**
 * Resolves redirect links; a failed lookup becomes a failed Result.
 */
class YLRedirectRepository(private val remoteDataSource: YLRedirectRemoteDataSource) {

    /**
     * @param url the redirect link
     * @return the destination address
     */
    suspend fun requestRedirectLocation(url: String): Result<String> =
        try {
            Result.success(remoteDataSource.requestRedirectLocation(url))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
