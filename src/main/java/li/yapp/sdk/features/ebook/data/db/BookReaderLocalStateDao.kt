/*
 * Raw SQL queries over the book reader state table. Inserts leave out localId, so Room assigns it.
 */
package li.yapp.sdk.features.ebook.data.db

import androidx.room.Dao
import androidx.room.Query

@Dao
interface BookReaderLocalStateDao {
    /**
     * Ids are compared with LIKE, so % and _ inside an id act as wildcards.
     */
    @Query("SELECT * FROM bookreaderlocalstate WHERE id LIKE :id")
    suspend fun bookLocalState(id: String): List<BookReaderLocalState>

    /**
     * The position arrives as text, and the column's integer affinity stores numeric text as a
     * number.
     */
    @Query("INSERT INTO bookreaderlocalstate (id, hash, initialPosition) VALUES (:id, :hash, :initialPosition)")
    suspend fun insertBookLocalState(id: String, hash: Long, initialPosition: String)

    /**
     * Updates every row whose id matches.
     */
    @Query("UPDATE bookreaderlocalstate SET initialPosition = :initialPosition, hash = :hash WHERE id LIKE :id")
    suspend fun updateBookLocalState(id: String, hash: Long, initialPosition: String)
}
