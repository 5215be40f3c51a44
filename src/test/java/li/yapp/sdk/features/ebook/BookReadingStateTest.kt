/*
 * Checks that a reading position saved per book id comes back when the book is reopened, and that
 * each book keeps a single stored row. The checks run through a real BookReaderUseCase whose
 * local-state repository sits on an in-memory Room database. The network service is a proxy that
 * throws on any method, so a request would fail the test. Each test runs its suspend calls inside
 * runBlocking, and the database is closed after every test.
 */
package li.yapp.sdk.features.ebook

import android.app.Application
import android.app.DownloadManager
import coil3.SingletonImageLoader
import androidx.room.Room
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration
import li.yapp.sdk.features.ebook.data.datasource.BookPreviewRemoteDataSource
import li.yapp.sdk.features.ebook.data.datasource.BookReaderDataStoreDataSource
import li.yapp.sdk.features.ebook.data.repository.BookDownloadRepository
import li.yapp.sdk.features.ebook.data.repository.BookReaderLocalStateRepository
import li.yapp.sdk.features.ebook.data.repository.BookReaderRepository
import li.yapp.sdk.features.ebook.data.repository.BookRemotePdfRepository
import li.yapp.sdk.features.ebook.domain.entity.BookLocalState
import li.yapp.sdk.features.ebook.domain.usecase.BookReaderUseCase
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The reader's saved position: kept per book in the app's database, and used only while the book is unchanged. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookReadingStateTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own empty in-memory
     * database.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the test thread, which is Robolectric's main thread, read the
     * DAO directly without Room's main-thread check.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, RoomDatabaseConfiguration::class.java)
        .allowMainThreadQueries()
        .build()
    /**
     * The use case's data source uses this same dao, so the tests can count and read the rows that
     * savePosition wrote.
     */
    private val dao = db.bookReaderLocalStateDao()

    // No request is made here: the reading state never touches the network.
    private val service = Proxy.newProxyInstance(YLService::class.java.classLoader, arrayOf(YLService::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as YLService

    /**
     * Every collaborator is a real object, so the constructor needs a DownloadManager; the `!!`
     * fails at construction if the system service is absent.
     */
    private val useCase = BookReaderUseCase(
        context,
        BookReaderRepository(BookPreviewRemoteDataSource(service)),
        BookRemotePdfRepository(OkHttpClient(), context),
        BookReaderLocalStateRepository(BookReaderDataStoreDataSource(dao)),
        BookDownloadRepository(context, context.getSystemService(DownloadManager::class.java)!!, SingletonImageLoader.get(context)),
    )

    /**
     * Each test builds its own database with its instance, so each one is closed here.
     */
    @After
    fun close() = db.close()

    @Test
    fun aBookWithoutSavedStateOpensAtItsOwnPosition() = runBlocking {
        // No row exists for "b1", so the result is the 3 carried by the passed state.
        assertEquals(3, useCase.getInitialPosition(BookLocalState("b1", hash = 100L, initialPosition = 3)))
    }

    @Test
    fun theSavedPositionIsUsedWhileTheBookIsUnchangedAndRewrittenInPlace() = runBlocking {
        // The book's own position is 0, so getting 12 back can only come from the saved row with
        // the same hash 100.
        val book = BookLocalState("b1", hash = 100L, initialPosition = 0)
        useCase.savePosition(book, 12)
        assertEquals(12, useCase.getInitialPosition(book))

        // a second save rewrites the book's row instead of adding one
        useCase.savePosition(book, 20)
        assertEquals(20, useCase.getInitialPosition(book))
        // One element with 20: the second save replaced the row rather than adding one beside the
        // 12.
        assertEquals(listOf(20), dao.bookLocalState("b1").map { it.initialPosition })

        // another book keeps its own state
        assertEquals(0, useCase.getInitialPosition(BookLocalState("b2", hash = 100L, initialPosition = 0)))
    }

    @Test
    fun aChangedBookStartsAgainFromItsOwnPosition() = runBlocking {
        // The stored row is (hash 100, position 12); the read below passes hash 200, so the stored
        // 12 is ignored and the passed 0 is returned.
        useCase.savePosition(BookLocalState("b1", hash = 100L, initialPosition = 0), 12)
        // the book was updated since: its hash differs
        assertEquals(0, useCase.getInitialPosition(BookLocalState("b1", hash = 200L, initialPosition = 0)))
        // saving again stores the new hash with the position
        useCase.savePosition(BookLocalState("b1", hash = 200L, initialPosition = 0), 5)
        // A single pair (200, 5): the old (100, 12) row was replaced, not kept next to the new
        // one.
        assertEquals(listOf(200L to 5), dao.bookLocalState("b1").map { it.hash to it.initialPosition })
    }
}
