package li.yapp.sdk.model.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * URLs read by the barcode reader ([YLBarcodeReaderHistory]) in the app's Room database.
 */
@Dao
interface BarcodeReaderHistoryDao {
    /**
     * Newest first.
     */
    @Query("SELECT * FROM YLBarcodeReaderHistory ORDER BY updatedAt DESC")
    suspend fun getAll(): List<YLBarcodeReaderHistory>

    @Query("SELECT * FROM YLBarcodeReaderHistory WHERE url = :url")
    suspend fun getAllByUrl(url: String): List<YLBarcodeReaderHistory>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(history: YLBarcodeReaderHistory)

    @Delete
    suspend fun delete(history: YLBarcodeReaderHistory)

    /**
     * Deletes the row read longest ago; nothing when the table is empty.
     */
    @Query("DELETE FROM YLBarcodeReaderHistory WHERE id = (SELECT id FROM YLBarcodeReaderHistory ORDER BY updatedAt ASC LIMIT 1)")
    suspend fun deleteOldest()

    @Query("DELETE FROM YLBarcodeReaderHistory")
    suspend fun deleteAll()

    @Query("SELECT COUNT(*) FROM YLBarcodeReaderHistory")
    suspend fun getRecordCount(): Int
}
