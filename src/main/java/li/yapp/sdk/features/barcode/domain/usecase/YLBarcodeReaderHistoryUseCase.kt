/*
 * Turns stored history rows into their URL strings, keeping the repository's order and any
 * failure; saving passes straight through, so the repository sets the timestamp.
 */
package li.yapp.sdk.features.barcode.domain.usecase

import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository
import javax.inject.Inject

/**
 * The URLs read by the barcode reader, newest first.
 */
class YLBarcodeReaderHistoryUseCase @Inject constructor(
    private val repository: YLBarcodeReaderHistoryRepository,
) {
    suspend fun getHistoryUrls(): Result<List<String>> =
        repository.findAll().map { histories -> histories.map { it.url } }

    suspend fun saveHistory(url: String): Result<Unit> = repository.save(url)
}
