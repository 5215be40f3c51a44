/*
 * Checks the news search history repository on an in-memory copy of the app's Room database.
 * Searches are saved per search page address, read back newest first, and capped at twenty rows
 * over all pages. JUnit makes a new instance for each test, so each test gets a fresh, empty
 * database, which is closed after the test.
 */
package li.yapp.sdk.features.news.data

import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The rules of the news search history, on the app's Room database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsSearchHistoryTest {
    /**
     * Main-thread queries are allowed because the DAO record count is read straight from the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDatabaseConfiguration::class.java)
        .allowMainThreadQueries()
        .build()
    private val repository = YLPrSearchHistoryRepository(YLPrSearchHistoryLocalDataSource(db.newsSearchHistoryDao()))

    private val page = "https://host.example/api/tab/pr/1/search?q="

    @After
    fun close() = db.close()

    private fun titles(url: String?) = runBlocking { repository.find(url).getOrThrow().map { it.title } }

    @Test
    fun aRepeatedSearchMovesToTheTopAndTheListKeepsTwenty() = runBlocking {
        // This is the oldest row overall, and it belongs to another page.
        repository.save("https://host.example/api/tab/pr/2/search?q=", "juice", "", null)
        repository.save(page, "tea", "https://img.example/tea.png", null)
        repository.save(page, "coffee", "https://img.example/coffee.png", null)
        // the same search again: one row, now the newest
        repository.save(page, "tea", "https://img.example/tea2.png", null)
        assertEquals(listOf("tea", "coffee"), titles(page))
        assertEquals("https://img.example/tea2.png", repository.find(page).getOrThrow().first().imageURL)
        // a page without a url has no history
        assertEquals(emptyList<String>(), titles(null))

        // twenty rows at most over all pages: a new search drops the oldest row ("juice")
        for (i in 1..17) repository.save(page, "q$i", "", null)
        // The rows are juice, tea, coffee and q1 to q17: 3 + 17 = 20.
        assertEquals(20, db.newsSearchHistoryDao().getRecordCount())
        repository.save(page, "one more", "", null)
        // The 21st save keeps the count at 20 by dropping the oldest row, "juice", even though it
        // was on another page.
        assertEquals(20, db.newsSearchHistoryDao().getRecordCount())
        assertEquals(emptyList<String>(), titles("https://host.example/api/tab/pr/2/search?q="))
        assertEquals("one more", titles(page).first())
    }

    @Test
    fun deletingRemovesOneEntryAndAnUnknownOneFails() = runBlocking {
        repository.save(page, "tea", "", null)
        repository.save(page, "coffee", "", null)
        assertTrue(repository.delete(page, "tea").isSuccess)
        assertEquals(listOf("coffee"), titles(page))
        // Deleting a title that is no longer stored gives a failed result holding
        // NoSuchElementException instead of throwing.
        assertTrue(repository.delete(page, "tea").exceptionOrNull() is NoSuchElementException)
        // deleteAll clears every page's rows.
        assertTrue(repository.deleteAll().isSuccess)
        assertEquals(emptyList<String>(), titles(page))
    }
}
