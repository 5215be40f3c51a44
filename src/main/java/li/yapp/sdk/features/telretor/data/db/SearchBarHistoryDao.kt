/*
 * Room data-access interface for search history rows, where reads filter by URL but the row count
 * and deletions span the whole table.
 */
package li.yapp.sdk.features.telretor.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SearchBarHistoryDao {
    @Query("SELECT * FROM SearchBarHistory WHERE url = :url ORDER BY id ASC")
    suspend fun getAllByUrl(url: String): List<SearchBarHistory>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(searchBarHistory: SearchBarHistory)

    /**
     * Removes only the row with the smallest id in the whole table, whatever its URL, and does
     * nothing when the table is empty.
     */
    @Query("DELETE FROM SearchBarHistory WHERE id = (SELECT MIN(id) FROM SearchBarHistory)")
    suspend fun deleteOldest()

    @Delete
    suspend fun delete(searchBarHistory: SearchBarHistory)

    @Query("DELETE FROM SearchBarHistory")
    suspend fun deleteAll()

    @Query("SELECT * FROM SearchBarHistory WHERE url = :url AND keyword = :keyword")
    suspend fun getAllByUrlAndKeyword(url: String, keyword: String): List<SearchBarHistory>

    /**
     * Counts rows across all URLs.
     */
    @Query("SELECT COUNT(*) FROM SearchBarHistory")
    suspend fun getRecordCount(): Int
}
