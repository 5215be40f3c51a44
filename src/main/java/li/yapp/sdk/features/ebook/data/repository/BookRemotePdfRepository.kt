/*
 * Caches a book's PDF in the app's cache directory and reports progress as a Flow of
 * BookDataLoadingState. cachePdf names the file after the URL's last path segment plus ".pdf". If
 * that file already exists, it returns a flow with a single Loaded state carrying the file's URI.
 * Otherwise it passes the file and URL to PdfDownloadCoroutine inside a flow that runs on
 * Dispatchers.IO.
 */
package li.yapp.sdk.features.ebook.data.repository

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import ebook.download.PdfDownloadCoroutine
import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState
import okhttp3.OkHttpClient
import java.io.File
import java.net.MalformedURLException
import java.net.URL

class BookRemotePdfRepository(
    val okHttpClient: OkHttpClient,
    val context: Context,
) {

    private suspend fun resolveCacheFile(fileName: String): File = withContext(Dispatchers.IO) {
        cacheFileFor(fileName = fileName)
    }

    /**
     * PDFファイルをキャッシュに保存する。
     *
     * @param url PDFファイルのURL
     * @return ダウンロードの状態とキャッシュファイルの場所
     */
    @Throws(MalformedURLException::class)
    suspend fun cachePdf(url: String): Flow<BookDataLoadingState> {
        val urlUri = Uri.parse(url)
        // A URL ending in "books/abc123?x=1" gives "abc123.pdf", and one ending in "book.pdf"
        // gives "book.pdf.pdf". Two URLs with the same last segment share one file.
        val pdfName = urlUri.lastPathSegment
        // A URL with no path segment is rejected with IllegalStateException, not
        // MalformedURLException.
        if (pdfName.isNullOrEmpty()) throw IllegalStateException("pdfUrl is invalid")
        val fileName = "$pdfName.pdf"
        val file = resolveCacheFile(fileName = fileName)

        // すでにキャッシュ済みの場合はURLを返却する
        if (file.exists()) {
            return flowOf(BookDataLoadingState.Loaded(url = Uri.fromFile(file)))
        }

        // URL(url) is where a MalformedURLException, declared above, can be thrown.
        val insetUrl = URL(url)
        return downloadFromUrlToFile(file = file, url = insetUrl)
    }

    /** PDF files are kept in the app's cache folder under their file name. */
    private fun cacheFileFor(fileName: String): File = File(context.cacheDir, fileName)

    /** Downloads url into file, reporting progress; see PdfDownloadCoroutine. */
    private fun downloadFromUrlToFile(file: File, url: URL): Flow<BookDataLoadingState> = flow {
        // Nothing downloads until the returned flow is collected, and flowOn runs that work on the
        // IO dispatcher.
        with(PdfDownloadCoroutine(this@BookRemotePdfRepository, file, url)) { download() }
    }.flowOn(Dispatchers.IO)
}
