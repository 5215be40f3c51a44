/*
 * Wraps the DAO behind Result: each method catches any Exception from the DAO and returns it as a
 * failure instead of throwing. save keeps URLs unique and bounds the table by trimming before each
 * insert.
 */
package li.yapp.sdk.features.barcode.data

import li.yapp.sdk.model.database.BarcodeReaderHistoryDao
import li.yapp.sdk.model.database.YLBarcodeReaderHistory
import javax.inject.Inject

/**
 * URLs read by the barcode reader, in Room: one row per URL (reading it again makes it the newest),
 * and the table keeps at most [MAX_RECORD_COUNT] rows.
 */
class YLBarcodeReaderHistoryLocalDataSource @Inject constructor(
    private val dao: BarcodeReaderHistoryDao,
) {

    suspend fun findAll(): Result<List<YLBarcodeReaderHistory>> {
        return try {
            Result.success(dao.getAll())
        } catch (exception: Exception) {
            Result.failure(exception)
        }
    }

    suspend fun save(url: String, updatedAt: Long): Result<Unit> {
        return try {
            // 同じURLがあれば消して新しいものとして登録する
            val existing = dao.getAllByUrl(url)
            // An existing URL is removed before the insert, so the row count does not grow and no
            // trimming is needed; every row found for it is deleted.
            if (existing.isNotEmpty()) {
                existing.forEach { dao.delete(it) }
            } else if (dao.getRecordCount() >= MAX_RECORD_COUNT) {
                dao.deleteOldest()
            }
            dao.insert(YLBarcodeReaderHistory(url, updatedAt))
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
        private const val MAX_RECORD_COUNT = 100
    }
}
