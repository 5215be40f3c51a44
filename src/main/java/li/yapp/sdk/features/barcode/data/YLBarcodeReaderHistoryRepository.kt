/*
 * Passes calls straight to the local data source, except that save stamps the entry with the
 * current wall-clock time in milliseconds as updatedAt.
 */
package li.yapp.sdk.features.barcode.data

import li.yapp.sdk.model.database.YLBarcodeReaderHistory
import javax.inject.Inject

class YLBarcodeReaderHistoryRepository @Inject constructor(
    private val localDataSource: YLBarcodeReaderHistoryLocalDataSource,
) {
    suspend fun findAll(): Result<List<YLBarcodeReaderHistory>> = localDataSource.findAll()

    suspend fun save(url: String): Result<Unit> = localDataSource.save(url, System.currentTimeMillis())

    suspend fun deleteAll(): Result<Unit> = localDataSource.deleteAll()
}
