/*
 * Checks the barcode reader history's local data source against an in-memory Room database. Each
 * test saves URLs with explicit timestamps through the data source, reads them back with findAll,
 * and asserts two things: deduplication by URL and a cap on the number of rows. The database and
 * data source are instance fields, so JUnit builds fresh ones for each test and no rows carry over
 * between tests.
 */
package li.yapp.sdk.features.barcode.data

import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The reading history keeps one row per URL (reading it again makes it the newest) and at most
 * 100 rows, dropping the oldest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YLBarcodeReaderHistoryLocalDataSourceTest {

    /**
     * allowMainThreadQueries lets the DAO calls made inside runBlocking on the test thread go
     * through instead of being rejected by Room.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDatabaseConfiguration::class.java)
        .allowMainThreadQueries()
        .build()
    private val dataSource = YLBarcodeReaderHistoryLocalDataSource(database.barcodeReaderHistoryDao())

    @Test
    fun aUrlReadAgainIsKeptOnceAsTheNewest() = runBlocking {
        dataSource.save("https://a.example/", 1)
        dataSource.save("https://b.example/", 2)
        // Worked case: a is saved at 1, b at 2, then a again at 3, which leaves two rows with a's
        // updatedAt at 3.
        dataSource.save("https://a.example/", 3)
        val rows = dataSource.findAll().getOrThrow()
        assertEquals(2, rows.size)
        assertEquals(3L, rows.single { it.url == "https://a.example/" }.updatedAt)
    }

    @Test
    fun theOldestRowMakesRoomBeyondAHundred() = runBlocking {
        // Timestamps run from 1 to 101, so the row saved with 1 is the oldest and is the one
        // dropped to keep 100.
        for (i in 1..101) dataSource.save("https://$i.example/", i.toLong())
        val urls = dataSource.findAll().getOrThrow().map { it.url }
        assertEquals(100, urls.size)
        assertEquals(false, "https://1.example/" in urls)
        assertEquals(true, "https://101.example/" in urls)
    }
}
