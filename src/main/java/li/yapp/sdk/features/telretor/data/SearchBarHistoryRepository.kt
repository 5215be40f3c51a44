/*
 * Hands every search-history call unchanged to SearchBarHistoryLocalDataSource, so failures arrive
 * as that source's failed Result rather than as thrown exceptions.
 */
package li.yapp.sdk.features.telretor.data

import li.yapp.sdk.features.telretor.data.db.SearchBarHistory
import javax.inject.Inject

class SearchBarHistoryRepository @Inject constructor(
    private val localDataSource: SearchBarHistoryLocalDataSource
) {
    suspend fun find(url: String): Result<List<SearchBarHistory>> = localDataSource.find(url)

    suspend fun save(url: String, keyword: String): Result<Unit> = localDataSource.save(url, keyword)

    suspend fun deleteAll(): Result<Unit> = localDataSource.deleteAll()
}
