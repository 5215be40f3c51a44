/*
 * Loads book detail for the UI by passing its fixed function and book identifiers to the use case;
 * Factory supplies both identifiers when building an instance.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel

import androidx.lifecycle.ViewModel
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON
import li.yapp.sdk.features.ebook.domain.usecase.BookDetailUseCase

class BookDetailViewModel constructor(
	private val functionId: String,
	private val bookId: String,
	private val useCase: BookDetailUseCase
) : ViewModel() {

	/**
	 * Returns the use case's result unchanged, with failures carried inside Result.
	 */
	suspend fun fetchBookDetailJSON(): Result<Cacheable<YLBookDetailJSON>> = useCase.fetchBookDetailJSON(functionId, bookId)

	interface Factory {
		fun create(functionId: String, bookId: String): BookDetailViewModel
	}
}
