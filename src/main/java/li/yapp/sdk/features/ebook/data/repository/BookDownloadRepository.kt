/*
 * Builds a PDF from a book's page images, or hands a PDF URL to the system DownloadManager, and
 * exposes both as flows. For images, each page is loaded through Coil, turned into a software
 * bitmap and drawn onto a PDF page sized from the page data. The collector receives Int progress
 * percentages and then the finished PdfDocument. Both flows emit Any, so collectors must check
 * each value's type.
 */
package li.yapp.sdk.features.ebook.data.repository

import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.pdf.PdfDocument
import android.net.Uri
import coil3.ImageLoader
import coil3.asDrawable
import coil3.request.CachePolicy
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData

internal class BookDownloadRepository(
    private val context: Context,
    private val downloadManager: DownloadManager,
    private val imageLoader: ImageLoader,
) {
    /**
     * Emits Int percentages, then the PdfDocument, which is returned open rather than written to a
     * file or closed here. Loading and drawing run on Dispatchers.IO.
     */
    suspend fun downloadImagesAsPdf(bookData: BookImageListPagesData): Flow<Any> =
        flow {
            val document = createPdfDocument(bookData) { progress -> emit(progress) }
            emit(document)
        }.flowOn(Dispatchers.IO)

    /**
     * Emits the Long id that enqueue returns. With no flowOn, this runs in the collector's
     * context.
     */
    suspend fun downloadPdf(fileTitle: String, url: String): Flow<Any> =
        flow {
            val request = DownloadManager.Request(Uri.parse(url)).setTitle(fileTitle)
            emit(downloadManager.enqueue(request))
        }

    private suspend fun createPdfDocument(data: BookImageListPagesData, onProgress: suspend (Int) -> Unit): PdfDocument {
        val pdfDocument = PdfDocument()
        // Pages are handled one after another, and a failed load does not stop the loop.
        data.pageData.forEachIndexed { index, imageData ->
            val request = ImageRequest.Builder(context)
                .data(imageData.imageUrl)
                .size(imageData.width, imageData.height)
                // The PDF canvas cannot draw hardware bitmaps
                .allowHardware(false)
                .diskCacheKey(imageData.imageUrl)
                .diskCachePolicy(CachePolicy.ENABLED)
                .build()
            when (val result = imageLoader.execute(request)) {
                is SuccessResult -> {
                    val drawable = result.image.asDrawable(context.resources)
                    val width = drawable.intrinsicWidth
                    val height = drawable.intrinsicHeight
                    // A bitmap whose size differs from the drawable's intrinsic size is scaled to
                    // match; otherwise the loaded bitmap is drawn directly.
                    val bitmap = if (drawable is BitmapDrawable) {
                        // Throwing here ends the flow with this exception, and no document is
                        // emitted.
                        val source = drawable.bitmap ?: throw IllegalArgumentException("bitmap is null")
                        if (width != source.width || height != source.height) {
                            Bitmap.createScaledBitmap(source, width, height, true)
                        } else {
                            source
                        }
                    } else {
                        // Other drawables are rendered into a new bitmap. The original bounds are
                        // saved and restored after drawing, so the drawable is left as it was.
                        val bounds = drawable.bounds
                        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                            drawable.setBounds(0, 0, width, height)
                            drawable.draw(Canvas(this))
                            drawable.setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom)
                        }
                    }
                    // The page takes its size from the page data and its page number from the list
                    // index, so skipped pages leave gaps in the numbering.
                    val pageInfo = PdfDocument.PageInfo.Builder(imageData.width, imageData.height, index).create()
                    val page = pdfDocument.startPage(pageInfo)
                    val canvas = page.canvas
                    canvas.drawBitmap(bitmap, 0f, 0f, Paint())
                    pdfDocument.finishPage(page)
                    // Progress counts by index, not by pages drawn. With 4 pages, index 0 gives 25
                    // and index 3 gives 100. If the last page fails, 100 is never sent.
                    onProgress((index + 1) * 100 / data.pageData.size)
                }
                is ErrorResult -> {
                    // skip pages whose image could not be loaded
                }
            }
        }
        return pdfDocument
    }

    companion object
}
