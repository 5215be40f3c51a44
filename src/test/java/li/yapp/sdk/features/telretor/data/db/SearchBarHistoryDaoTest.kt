/*
 * Exercises the Room DAO for search-bar history on an in-memory database. Rows for two urls are
 * inserted, then read back per url and per url and keyword, and counted. They are then removed in
 * three ways: the oldest-first delete, a single-row delete and a full clear. Each test instance
 * builds its own database and closes it afterwards.
 */
package li.yapp.sdk.features.telretor.data.db

import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchBarHistoryDaoTest {
    /**
     * Room rejects queries on the main thread unless they are allowed here, and Robolectric runs
     * the test on that thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDatabaseConfiguration::class.java)
        .allowMainThreadQueries()
        .build()
    private val dao = db.searchBarHistoryDao()

    /**
     * Closing discards the in-memory rows, so nothing carries over to another test.
     */
    @After
    fun close() = db.close()

    @Test
    fun historyIsKeptPerUrlAndTheOldestRowGoesFirst() = runBlocking {
        dao.insert(SearchBarHistory(url = "https://a.example/bio", keyword = "first"))
        dao.insert(SearchBarHistory(url = "https://b.example/bio", keyword = "other"))
        // Insert order matters: "first" is the oldest row of the table, so deleteOldest below
        // removes it and leaves "second".
        dao.insert(SearchBarHistory(url = "https://a.example/bio", keyword = "second"))

        // The keywords are compared as a set, so the order getAllByUrl returns is not checked
        // here.
        assertEquals(setOf("first", "second"), dao.getAllByUrl("https://a.example/bio").map { it.keyword }.toSet())
        assertEquals(1, dao.getAllByUrlAndKeyword("https://a.example/bio", "second").size)
        assertEquals(3, dao.getRecordCount())

        // the oldest row of the whole table goes, whatever its url
        dao.deleteOldest()
        assertEquals(listOf("second"), dao.getAllByUrl("https://a.example/bio").map { it.keyword })
        assertEquals(2, dao.getRecordCount())

        // single() throws unless exactly one b.example row is left after deleteOldest.
        dao.delete(dao.getAllByUrl("https://b.example/bio").single())
        assertEquals(emptyList<SearchBarHistory>(), dao.getAllByUrl("https://b.example/bio"))
        dao.deleteAll()
        assertEquals(0, dao.getRecordCount())
    }
}
