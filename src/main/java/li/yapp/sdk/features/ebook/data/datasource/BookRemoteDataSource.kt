/*
 * Loads a book's layout JSON from a URL through the API service, wrapped by cacheableData as a
 * Cacheable.
 */
package li.yapp.sdk.features.ebook.data.datasource

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.ebook.data.api.YLBookJSON

class BookRemoteDataSource(private val service: YLService) {
    suspend fun fetchBookLayout(url: String): Cacheable<YLBookJSON> = service.requestBookLayout(url).cacheableData()
}
