/*
 * Builds a BookReaderUseCase whose API and reading-state sources are proxies that throw on any
 * call, so saving may use only the PDF and download repositories. The download repository gets
 * Robolectric's DownloadManager, whose shadow records the enqueued request for the test to read
 * its title and URI. The book is described by hand-built page metadata whose file URL is a
 * relative path.
 */
package li.yapp.sdk.features.ebook

import android.app.Application
import android.app.DownloadManager
import coil3.SingletonImageLoader
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.core.data.api.service.YLService
import li.yapp.sdk.features.ebook.data.datasource.BookPreviewRemoteDataSource
import li.yapp.sdk.features.ebook.data.datasource.BookReaderDataStoreDataSource
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao
import li.yapp.sdk.features.ebook.data.repository.BookDownloadRepository
import li.yapp.sdk.features.ebook.data.repository.BookReaderLocalStateRepository
import li.yapp.sdk.features.ebook.data.repository.BookReaderRepository
import li.yapp.sdk.features.ebook.data.repository.BookRemotePdfRepository
import li.yapp.sdk.features.ebook.domain.entity.BindingDirection
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.PagingType
import li.yapp.sdk.features.ebook.domain.entity.ScrollDirection
import li.yapp.sdk.features.ebook.domain.usecase.BookReaderUseCase
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Saving a PDF book: its file goes to the download manager under the book's title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookDownloadTest {
    /**
     * Robolectric's application, which also provides the DownloadManager system service.
     */
    private val context = RuntimeEnvironment.getApplication()

    // Saving reads nothing from the API or the reading state.
    private fun <T> unused(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    })

    /**
     * Real PDF and download repositories around two throwing proxies; an exception naming the
     * method would show that saving reached the API or the reading state.
     */
    private val useCase = BookReaderUseCase(
        context,
        BookReaderRepository(BookPreviewRemoteDataSource(unused(YLService::class.java))),
        BookRemotePdfRepository(OkHttpClient(), context),
        BookReaderLocalStateRepository(BookReaderDataStoreDataSource(unused(BookReaderLocalStateDao::class.java))),
        BookDownloadRepository(context, context.getSystemService(DownloadManager::class.java)!!, SingletonImageLoader.get(context)),
    )

    @Test
    fun aPdfBookHandsItsFileToTheDownloadManagerUnderItsTitle() = runBlocking {
        // Only title and fileUrl are checked in the request below; the other fields just fill the
        // constructor.
        val meta = BookPdfPageMetaData(
            id = "b1-3", title = "Garden Handbook: Summer", bindingDirection = BindingDirection.Left,
            logoTitle = "", recommendBook = null, pagingType = PagingType.Slider,
            scrollDirection = ScrollDirection.Horizontal, isDetailPageHidden = true, utmSource = "",
            isReadFromBeginning = false, isDownloadOnStart = true, isSavePage = false, updated = Date(0),
            analytics = YLAnalyticsScreen(), popup = null, fileUrl = "files/book/b1-3/summer.pdf",
        )
        // The image pages are empty, and the download is still expected to come from the
        // metadata's file URL.
        val pages = BookImageListPagesData("b1-3", meta.title, BindingDirection.Left, ScrollDirection.Horizontal, PagingType.Slider, null, emptyList())

        // download is expected to return null for this book.
        assertNull(useCase.download(BookReaderUseCase.BookPages(meta, pages)))

        val downloads = shadowOf(context.getSystemService(DownloadManager::class.java))
        // Exactly one request: saving enqueues the file once.
        assertEquals(1, downloads.requestCount)
        // Request ids are not known here, so the first id from 0 to 9 that has a request is taken;
        // firstNotNullOf throws if none has one.
        val request = shadowOf((0L..9L).firstNotNullOf { downloads.getRequest(it) })
        assertEquals("Garden Handbook: Summer", request.title)
        // a path of the book's manifest is one of the API host's
        assertEquals("/files/book/b1-3/summer.pdf", request.uri.path)
    }
}
