/*
 * Wraps the detail layout fetch and the like and dislike requests so that each one returns a
 * Result instead of throwing.
 */
package li.yapp.sdk.features.news.data

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.news.data.api.LikeRequestBody

internal class YLPrDetailRemoteDataSource(private val service: YLService) {
    suspend fun fetchPrDetailLayout(url: String, queryMap: Map<String, String>): Result<Cacheable<LayoutV2>> =
        try {
            val response = service.requestPrDetailLayout(url, queryMap)
            Result.success(response.cacheableData())
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }


    suspend fun like(tabbarId: String, id: String): Result<Unit> {
        return try {
            val body = LikeRequestBody(tabbarId, id)
            // The response is ignored, so success means only that the request did not throw.
            service.requestPrLike(body)
            Result.success(Unit)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    suspend fun dislike(tabbarId: String, id: String): Result<Unit> {
        return try {
            val body = LikeRequestBody(tabbarId, id)
            service.requestPrDislike(body)
            Result.success(Unit)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    companion object
}
