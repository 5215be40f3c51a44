/*
 * Serves the pages of a book stored as a PDF behind a content Uri, rendering each requested page
 * to a bitmap when it is asked for. The renderer opens its file descriptor lazily on first use, so
 * a missing file only shows up as FileNotFoundException at the first page count or render. A mutex
 * lets only one coroutine render at a time, because the PDF renderer keeps just one page open at
 * once. Equality and hashing use the constructor values only and leave out the renderer and the
 * lock.
 */
package li.yapp.sdk.features.ebook.domain.entity

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri

import java.io.FileNotFoundException

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 *
 * @property contentResolver Android の ContentResolver
 * @property uri PDFデータの Uri
 */
data class YLBookPdfPageData(
    override val id: String,
    override val title: String,
    override val bindingDirection: YLBookPagesData.BindingDirection,
    override val buyButtonLabel: String,
    override val recommendBook: YLBookPagesData.RecommendBook?,
    private val contentResolver: ContentResolver,
    private val uri: Uri
    ): YLBookPagesData() {

    private val renderer by lazy { PdfRenderer(contentResolver.openFileDescriptor(uri, "r") ?: throw FileNotFoundException()) }
    private val mutex = Mutex()

    override suspend fun getPageBitmap(context: Context, position: Int): Bitmap {
        // Counting the pages also opens the renderer, and an index at or past the count is
        // rejected before the lock is taken.
        if(position >= getPageCount()) throw IndexOutOfBoundsException()
        mutex.withLock {
            val page = renderer.openPage(position)
            // Pages are rendered at three times their PDF point size, e.g. a 612x792 page gives a
            // 1836x2376 bitmap.
            val bitmap = Bitmap.createBitmap((3 * page.width), (3 * page.height), Bitmap.Config.ARGB_8888)
            Canvas(bitmap).apply {
                // The white fill gives pages without their own background an opaque white base.
                drawColor(Color.WHITE)
                drawBitmap(bitmap, 0f, 0f, null)
            }
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            page.close()
            return bitmap ?: throw IllegalStateException()
        }
    }

    override fun getPageCount(): Int = renderer.pageCount

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as YLBookPdfPageData

        if (id != other.id) return false
        if (title != other.title) return false
        if (bindingDirection != other.bindingDirection) return false
        if (buyButtonLabel != other.buyButtonLabel) return false
        if (recommendBook != other.recommendBook) return false
        if (contentResolver != other.contentResolver) return false
        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + bindingDirection.hashCode()
        result = 31 * result + buyButtonLabel.hashCode()
        result = 31 * result + (recommendBook?.hashCode() ?: 0)
        result = 31 * result + contentResolver.hashCode()
        result = 31 * result + uri.hashCode()
        return result
    }

}
