/*
 * Checks YLPrSearchUseCase, built over a real history repository on an in-memory Room database and
 * a search repository whose YLService proxy records each method name and then throws. History rows
 * go through saveHistory and come back from reloadHistory as cells. The record of calls lets a
 * test show that no request was made at all.
 */
package li.yapp.sdk.features.news.domain

import androidx.room.Room
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration
import li.yapp.sdk.features.news.data.YLPrSearchHistoryLocalDataSource
import li.yapp.sdk.features.news.data.YLPrSearchHistoryRepository
import li.yapp.sdk.features.news.data.YLPrSearchRepository
import li.yapp.sdk.features.news.domain.entity.YLPrSearchCell
import li.yapp.sdk.features.news.domain.usecase.YLPrSearchUseCase
import li.yapp.sdk.model.gson.YLLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The rules of the news search use case: searches made before come back as history rows with the
 * link they were saved with (none for a past query), and a search without an address fails
 * without a request.
 */
@RunWith(RobolectricTestRunner::class)
class NewsSearchUseCaseTest {
    /**
     * The cast needs the test application to be the app's BaseApplication, since no config
     * replaces it here.
     */
    private val app = RuntimeEnvironment.getApplication() as BaseApplication
    private val db = Room.inMemoryDatabaseBuilder(app, RoomDatabaseConfiguration::class.java)
        .allowMainThreadQueries()
        .build()
    /**
     * Method names are recorded before the throw, so an attempted request shows up here even if
     * the use case catches the exception.
     */
    private val calls = mutableListOf<String>()
    private val service = Proxy.newProxyInstance(YLService::class.java.classLoader, arrayOf(YLService::class.java)) { _, method, _ ->
        calls.add(method.name)
        throw IllegalStateException("no request expected")
    } as YLService
    private val useCase = YLPrSearchUseCase(
        app,
        YLPrSearchRepository(service),
        YLPrSearchHistoryRepository(YLPrSearchHistoryLocalDataSource(db.newsSearchHistoryDao())),
    )
    /**
     * The history is keyed by this search address, and another address has its own rows.
     */
    private val page = "api/tab/pr/1/search?q="

    @After
    fun close() = db.close()

    @Test
    fun historyRowsKeepTheirLinkAndAPastQueryHasNone() = runBlocking {
        // Saved without a link, as a past query is.
        useCase.saveHistory(page, "tea", "https://img.example/tea.png")
        useCase.saveHistory(page, "Spring tea fair opens", "https://img.example/10.png", YLLink().apply { href = "api/tab/pr/1/10" })

        val cells = useCase.reloadHistory(page, null).getOrThrow()
        // The titles are compared as a set, so the order of the rows is not checked here.
        assertEquals(setOf("Spring tea fair opens", "tea"), cells.map { it.title }.toSet())
        assertTrue(cells.all { it.type == YLPrSearchCell.CellType.HISTORY })
        assertEquals("api/tab/pr/1/10", cells.single { it.title == "Spring tea fair opens" }.link?.href)
        // The plain query's row has no link, while the article's row keeps the href it was saved
        // with.
        assertNull(cells.single { it.title == "tea" }.link)
        // another search address has a history of its own
        assertTrue(useCase.reloadHistory("api/tab/pr/2/search?q=", null).getOrThrow().isEmpty())
    }

    @Test
    fun aSearchWithoutAnAddressFailsWithoutARequest() = runBlocking {
        val result = useCase.reloadData(null, null)
        assertTrue(result.isFailure)
        // An empty calls list shows that the null address failed before any YLService method was
        // called.
        assertTrue(calls.isEmpty())
    }
}
