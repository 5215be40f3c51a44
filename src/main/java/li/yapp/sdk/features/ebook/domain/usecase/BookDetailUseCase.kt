/*
 * Forwards each book detail request to the injected repository unchanged, adding no logic of its
 * own.
 */
package li.yapp.sdk.features.ebook.domain.usecase

import li.yapp.sdk.features.ebook.data.repository.BookDetailRepository

class BookDetailUseCase(private val repository: BookDetailRepository) {

    /**
     * The return type is inferred from the repository call, so it changes if that call's type
     * changes.
     */
    suspend fun fetchBookDetailJSON(functionId: String, bookId: String) =
        repository.fetchBookDetailJSON(functionId, bookId)
}
