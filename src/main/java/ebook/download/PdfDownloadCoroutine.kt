/*
 * Downloads a URL into a local file through the repository's OkHttp client and reports each stage
 * as BookDataLoadingState values. download is an extension on FlowCollector, so it must be called
 * from inside a flow builder and emits into that flow. It first emits Loading(0). A failed
 * response or a missing body then ends in a single Error. Otherwise the body is streamed into the
 * file, with percentage updates when the length is known, and the last emission is Loaded with the
 * file's Uri.
 */
package ebook.download

import android.net.Uri
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.features.ebook.data.repository.BookRemotePdfRepository
import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.net.URL

class PdfDownloadCoroutine(
    val repository: BookRemotePdfRepository,
    val file: File,
    val url: URL
) {
    suspend fun FlowCollector<BookDataLoadingState>.download() {
        emit(
            BookDataLoadingState.Loading(
                progress = 0
            )
        )

        val request = Request.Builder().url(url).build()
        // execute is synchronous and blocks the calling thread, and use closes the response even
        // if an emit or a write throws.
        OkHttp3Instrumentation.newCall(repository.okHttpClient, request).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) {
                emit(BookDataLoadingState.Error(Exception("download failed")))
            } else {
                // The body stream is released together with the response
                val inputStream = body.byteStream()
                // contentLength returns -1 when the length is unknown, and then no progress is
                // emitted after the initial 0.
                val fileSize = body.contentLength()
                // FileOutputStream truncates any existing content of the file before writing.
                FileOutputStream(file).use { outputStream ->
                    val buf = ByteArray(1024 * 8)
                    var len = 0
                    var total = 0L
                    while (true) {
                        // read may return fewer bytes than the buffer holds, so only the first len
                        // bytes are written. It returns -1 at the end of the stream.
                        len = inputStream.read(buf)
                        if (len < 0) {
                            break
                        }
                        total += len
                        outputStream.write(buf, 0, len)
                        // When the length is known, emits once per 8 KiB read. With a 16 KiB body,
                        // two reads give progress 50 then 100.
                        if (fileSize > 0) {
                            emit(
                                BookDataLoadingState.Loading(
                                    progress = (total.toFloat() / fileSize.toFloat() * 100).toInt()
                                )
                            )
                        }
                    }
                }
                // Emitted only after the output stream has been closed, so the file is fully
                // written when collectors see Loaded.
                emit(
                    BookDataLoadingState.Loaded(
                        url = Uri.fromFile(file)
                    )
                )
            }

        }
    }
}
