/*
 * Requests pdf.js book data from the repository and returns a Result that holds any thrown
 * exception instead of propagating it.
 */
package li.yapp.sdk.features.ebook.domain.usecase

import li.yapp.sdk.features.ebook.data.repository.BookPdfJsReaderRepository

class PdfJsReaderUseCase(private val repository: BookPdfJsReaderRepository) {
    suspend fun requestBookPages(requestUrl: String) =
        runCatching {
            repository.requestBookDataForPdfJs(url = requestUrl)
        }
}
