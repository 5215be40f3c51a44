/*
 * Keeps search history rows through the DAO and wraps DAO exceptions in a Result. Saving keeps one
 * row per url and title and stops the table growing past 20 rows; save and deleteAll failures also
 * go to New Relic.
 */
package li.yapp.sdk.features.news.data

import com.newrelic.agent.android.NewRelic
import li.yapp.sdk.features.news.data.db.NewsSearchHistory
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao

internal class YLPrSearchHistoryLocalDataSource(private val dao: NewsSearchHistoryDao) {

    suspend fun find(url: String): Result<List<NewsSearchHistory>> {
        try {
            return Result.success(dao.getAllByUrl(url))
        } catch (exception: Exception) {
            return Result.failure(exception)
        }
    }

    suspend fun save(url: String, title: String, imageURL: String, link: String?): Result<Unit> {
        try {

            // すでに同じものが登録されていたら一回削除して新しい順にする
            dao.getAllByUrlAndTitle(url, title).firstOrNull()?.also {
                // also returns the non-null match, so the elvis branch runs only when no match
                // exists; deleting and then reinserting makes the entry the newest.
                dao.delete(it)
            }
                ?: run {
                    // 同じものは登録されていないので件数チェックをする
                    if(dao.getRecordCount() >= 20){
                        // This counts all rows, not rows per url: at 20 rows a new title drops the
                        // oldest and then inserts, so the count stays at 20; a repeated title
                        // frees its own slot instead.
                        dao.deleteOldest()
                    }
                }

            val addHistory =
                NewsSearchHistory(url = url, title = title, imageURL = imageURL, link = link)

            dao.insert(addHistory)
            return Result.success(Unit)
        } catch (exception: Exception) {
            // Only save and deleteAll report to New Relic, and here the report carries an error
            // number and the inputs.
            NewRelic.recordHandledException(
                exception,
                mapOf(
                    "errorNo" to "202311-193",
                    "data" to mapOf(
                        "url" to url,
                        "title" to title,
                        "imageURL" to imageURL,
                        "link" to link,
                    )
                )
            )
            return Result.failure(exception)
        }
    }

    suspend fun delete(url: String, title: String): Result<Unit> {
        try {
            // Only the first match is deleted; when there is no match the result is a
            // NoSuchElementException failure.
            return dao.getAllByUrlAndTitle(url, title).firstOrNull()?.let {
                dao.delete(it)
                return Result.success(Unit)
            } ?: Result.failure(NoSuchElementException("該当url・タイトルから履歴が取得できません"))
        } catch (exception: Exception) {
            return Result.failure(exception)
        }
    }

    suspend fun deleteAll(): Result<Unit> {
        try {
            dao.deleteAll()
            return Result.success(Unit)
        } catch (exception: Exception) {
            NewRelic.recordHandledException(
                exception,
                mapOf(
                    "errorNo" to "202311-194"
                )
            )
            return Result.failure(exception)
        }
    }

    companion object
}
