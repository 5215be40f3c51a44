/*
 * Fetches a book's detail JSON from the API service for a function id and book id, and wraps the
 * response with cacheableData as a Cacheable.
 */
package li.yapp.sdk.features.ebook.data.datasource

import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON

class BookDetailRemoteDataSource(private val apiService: YLService) {
    suspend fun fetchBookDetailJSON(functionId: String, bookId: String): Cacheable<YLBookDetailJSON> =
        apiService.requestBookDetail(functionId, bookId).cacheableData()
}
