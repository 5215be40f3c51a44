/*
 * Serves a generated PDF from a temporary directory through StandInServer and collects the whole
 * flow that BookRemotePdfRepository.cachePdf returns for a URL. A download is expected to start at
 * Loading(0), rise to 100 and end in Loaded with the cache file's URI, while a missing file ends
 * in Error. JUnit builds a new instance per test, so each test has its own directory, server and
 * repository, and @After stops the server and removes the directory.
 */
package li.yapp.sdk.features.ebook

import android.app.Application
import android.net.Uri
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.features.ebook.data.repository.BookRemotePdfRepository
import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState
import li.yapp.stub.server.StandInServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The states of a book's PDF download into the app's cache: progress, the cached file, a failure. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookPdfDownloadStateTest {
    private val context = RuntimeEnvironment.getApplication()
    private val dataDir = Files.createTempDirectory("books").toFile()
    /**
     * 20,000 bytes cycling through 0 to 250, so a truncated or reordered copy fails the byte
     * comparison.
     */
    private val pdf = ByteArray(20_000) { (it % 251).toByte() }
    /**
     * The file is written under files/ before the server starts, so the requests below reach it as
     * /files/guide.pdf.
     */
    private val server = StandInServer.start(dataDir.apply { File(this, "files").mkdirs(); File(this, "files/guide.pdf").writeBytes(pdf) }, 0)
    private val repository = BookRemotePdfRepository(OkHttpClient(), context)

    @After
    fun stop() {
        server.stop()
        dataDir.deleteRecursively()
    }

    @Test
    fun aDownloadReportsItsProgressThenTheCachedFileWhichLaterOpensWithoutDownloading() = runBlocking {
        val states = repository.cachePdf("${server.baseUrl()}/files/guide.pdf").toList()

        assertEquals(BookDataLoadingState.Loading(0), states.first())
        val progress = states.filterIsInstance<BookDataLoadingState.Loading>().map { it.progress }
        // Progress never goes down.
        assertEquals(progress.sorted(), progress)
        assertEquals(100, progress.last())
        val loaded = states.last() as BookDataLoadingState.Loaded
        val file = File(loaded.url.path!!)
        // The cache name is the URL's last segment with .pdf added: guide.pdf becomes
        // guide.pdf.pdf in the cache directory.
        assertEquals(File(context.cacheDir, "guide.pdf.pdf"), file)
        assertArrayEquals(pdf, file.readBytes())

        // the cached file answers at once, even when the server no longer has the file
        File(dataDir, "files/guide.pdf").delete()
        // Once cached, the call emits only Loaded for the same file, with no Loading step.
        assertEquals(listOf(BookDataLoadingState.Loaded(Uri.fromFile(file))), repository.cachePdf("${server.baseUrl()}/files/guide.pdf").toList())
    }

    @Test
    fun aFailedDownloadReportsAnErrorAndCachesNothing() = runBlocking {
        val states = repository.cachePdf("${server.baseUrl()}/files/missing.pdf").toList()

        assertEquals(BookDataLoadingState.Loading(0), states.first())
        assertTrue(states.last() is BookDataLoadingState.Error)
        // A failure leaves no cache file under the name a success would use.
        assertFalse(File(context.cacheDir, "missing.pdf.pdf").exists())
    }
}
