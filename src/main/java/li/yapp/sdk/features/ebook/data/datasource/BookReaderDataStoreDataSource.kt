/*
 * Wraps the Room DAO: it turns Int positions into the String parameters the DAO queries take, and
 * reduces a lookup to one row.
 */
package li.yapp.sdk.features.ebook.data.datasource

import li.yapp.sdk.features.ebook.data.db.BookReaderLocalState
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao

internal class BookReaderDataStoreDataSource(private val dao: BookReaderLocalStateDao) {
    suspend fun insertLocalState(id: String, hash: Long, initialPosition: Int) =
        dao.insertBookLocalState(id = id, hash = hash, initialPosition = initialPosition.toString())

    /**
     * Inserts never check for an existing id, so several rows can match. Only the first returned
     * row is used, and the result is null when none match.
     */
    suspend fun localState(id: String): BookReaderLocalState? =
        dao.bookLocalState(id).firstOrNull()

    suspend fun updateLocalState(id: String, hash: Long, startPosition: Int) =
        dao.updateBookLocalState(id, hash, startPosition.toString())
}
