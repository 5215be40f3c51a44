/*
 * Room access to the news search history rows. getAllByUrl lists the rows of one search address
 * newest first, because each inserted row gets a larger id. deleteOldest removes the row with the
 * smallest id across every address, so a caller can use it with getRecordCount to cap the table.
 */
package li.yapp.sdk.features.news.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface NewsSearchHistoryDao {
    @Query("SELECT * FROM NewsSearchHistory WHERE url = :url ORDER BY id DESC")
    suspend fun getAllByUrl(url: String): List<NewsSearchHistory>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(newsSearchHistory: NewsSearchHistory)

    @Query("DELETE FROM NewsSearchHistory WHERE id = (SELECT MIN(id) FROM NewsSearchHistory)")
    suspend fun deleteOldest()

    @Delete
    suspend fun delete(newsSearchHistory: NewsSearchHistory)

    @Query("DELETE FROM NewsSearchHistory")
    suspend fun deleteAll()

    /**
     * Both columns must match exactly; nothing makes url and title unique, so several rows can
     * come back.
     */
    @Query("SELECT * FROM NewsSearchHistory WHERE url = :url AND title = :title")
    suspend fun getAllByUrlAndTitle(url: String, title: String): List<NewsSearchHistory>

    @Query("SELECT Count(*) FROM NewsSearchHistory")
    suspend fun getRecordCount(): Int
}
