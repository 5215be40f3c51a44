/*
 * Converts between the domain BookLocalState and the data store's records, keyed by book id and
 * holding a hash and a start position. A read returns null when the store has no record for the
 * id. Insert and update are separate calls, and this class does not check which one applies.
 */
package li.yapp.sdk.features.ebook.data.repository

import li.yapp.sdk.features.ebook.data.datasource.BookReaderDataStoreDataSource
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalState
import li.yapp.sdk.features.ebook.domain.entity.BookLocalState

class BookReaderLocalStateRepository internal constructor(
        private val dataStore: BookReaderDataStoreDataSource
) {
        suspend fun getStartPosition(id: String): BookLocalState? {
                return dataStore.localState(id)?.let { state: BookReaderLocalState ->
                        BookLocalState(
                                id = state.id,
                                hash = state.hash,
                                initialPosition = state.initialPosition
                        )
                }
        }

        suspend fun insertStartPosition(bookLocalState: BookLocalState) {
                dataStore.insertLocalState(
                        id = bookLocalState.id,
                        hash = bookLocalState.hash,
                        initialPosition = bookLocalState.initialPosition)
        }

        suspend fun updateStartPosition(bookLocalState: BookLocalState) {
                // The domain initialPosition is passed as the store's startPosition argument here,
                // while insert passes it as initialPosition.
                dataStore.updateLocalState(
                        id = bookLocalState.id,
                        hash = bookLocalState.hash,
                        startPosition = bookLocalState.initialPosition)
        }
}
