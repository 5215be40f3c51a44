/*
 * Passes news search history reads and writes to the local data source, keyed by the search page
 * url.
 */
package li.yapp.sdk.features.news.data

import li.yapp.sdk.features.news.data.db.NewsSearchHistory

/**
 * News search history; a search page without a url has no history of its own.
 */
class YLPrSearchHistoryRepository internal constructor(private val localDataSource: YLPrSearchHistoryLocalDataSource) {

    suspend fun find(url: String?): Result<List<NewsSearchHistory>> {
        // A null url returns an empty success without touching the local source, so callers can
        // treat it like a page with no history.
        return if (url == null) Result.success(emptyList()) else localDataSource.find(url)
    }

    suspend fun save(url: String, title: String, imageURL: String, link: String?): Result<Unit> {
        return localDataSource.save(url, title, imageURL, link)
    }

    suspend fun delete(url: String, title: String): Result<Unit> {
        return localDataSource.delete(url, title)
    }

    suspend fun deleteAll(): Result<Unit> {
        return localDataSource.deleteAll()
    }
}
