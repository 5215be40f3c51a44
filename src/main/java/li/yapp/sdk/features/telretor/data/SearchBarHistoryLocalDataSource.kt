/*
 * Keeps search-bar keywords through SearchBarHistoryDao and turns any exception it throws into a
 * failed Result, so callers such as SearchBarHistoryRepository check the Result instead of
 * catching.
 */
package li.yapp.sdk.features.telretor.data

import li.yapp.sdk.features.telretor.data.db.SearchBarHistory
import li.yapp.sdk.features.telretor.data.db.SearchBarHistoryDao
import javax.inject.Inject

/**
 * Search-bar keyword history of the bio pages in Room: one keyword appears once per url, the
 * newest last saved, and the table keeps at most [MAX_RECORD_COUNT] rows.
 */
class SearchBarHistoryLocalDataSource @Inject constructor(private val dao: SearchBarHistoryDao) {

    suspend fun find(url: String): Result<List<SearchBarHistory>> {
        return try {
            Result.success(dao.getAllByUrl(url))
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    suspend fun save(url: String, keyword: String): Result<Unit> {
        return try {
            // すでに同じものが登録されていたら一回削除して新しい順にする
            dao.getAllByUrlAndKeyword(url, keyword).firstOrNull()?.also {
                dao.delete(it)
            } ?: run {
                // Only a keyword not yet saved for this url can add a row; a repeated one replaces
                // its own row. With 20 or more rows, deleteOldest runs once before the insert.
                if (dao.getRecordCount() >= MAX_RECORD_COUNT) {
                    dao.deleteOldest()
                }
            }
            // The insert runs on both paths, so a repeated keyword comes back as a new row.
            dao.insert(SearchBarHistory(url = url, keyword = keyword))
            Result.success(Unit)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    suspend fun deleteAll(): Result<Unit> {
        return try {
            dao.deleteAll()
            Result.success(Unit)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    companion object {
        private const val MAX_RECORD_COUNT = 20
    }
}
