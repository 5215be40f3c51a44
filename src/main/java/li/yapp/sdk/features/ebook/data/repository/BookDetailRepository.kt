/*
 * Fetches book detail through the remote data source and turns any thrown exception into a failed
 * Result instead of letting it propagate.
 */
package li.yapp.sdk.features.ebook.data.repository

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON
import li.yapp.sdk.features.ebook.data.datasource.BookDetailRemoteDataSource

class BookDetailRepository(private val remoteDataSource: BookDetailRemoteDataSource) {
    /**
     * runCatching also catches coroutine cancellation, so a cancelled fetch comes back as a
     * failure too.
     */
    suspend fun fetchBookDetailJSON(functionId: String, bookId: String): Result<Cacheable<YLBookDetailJSON>> = runCatching {
        remoteDataSource.fetchBookDetailJSON(functionId, bookId)
    }
}
