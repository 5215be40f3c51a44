/*
 * Opens a local PDF once, read-only, and serves each page as a PdfPages.Page whose bitmap flows
 * render on Dispatchers.IO. Page sizes are read at construction. Rendering opens the page again,
 * and a single mutex keeps the shared renderer to one open page at a time. close() releases the
 * renderer.
 */
package li.yapp.sdk.features.ebook.domain.entity

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File

/**
 * PdfRenderer で端末内の PDF ファイルを描く PdfPages
 */
class PdfRendererPages(file: File) : PdfPages {

    private val renderer = PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))

    /**
     * PdfRenderer は同時に一つのページしか開けないので、描画を直列にする
     */
    private val mutex = Mutex()

    /**
     * Each page is opened only long enough to read its size; a document with no pages gives an
     * empty list.
     */
    override val pages: List<PdfPages.Page> = (0 until renderer.pageCount).map { index ->
        val page = renderer.openPage(index)
        val rendererPage = RendererPage(index, page.width, page.height)
        page.close()
        rendererPage
    }

    fun close() {
        renderer.close()
    }

    private inner class RendererPage(
        val index: Int,
        override val width: Int,
        override val height: Int,
    ) : PdfPages.Page {
        private var kept: Bitmap? = null
        private var keptBounds: Pair<Int, Int>? = null

        /**
         * 同じ大きさの要求には同じ Flow を返す。画面は描き直すたびにこれを呼ぶので、毎回新しい Flow だと
         * collectAsState が集め直して、描き直しが止まらない
         */
        private val flows = HashMap<Triple<Int, Int, Boolean>, Flow<Bitmap?>>()

        override fun bitmap(width: Int, height: Int, keep: Boolean): Flow<Bitmap?> = synchronized(flows) {
            flows.getOrPut(Triple(width, height, keep)) { renderFlow(width, height, keep) }
        }

        private fun renderFlow(width: Int, height: Int, keep: Boolean): Flow<Bitmap?> = flow {
            if (width <= 0 || height <= 0) {
                emit(null)
                return@flow
            }
            val last = kept
            // For example, a kept 400x600 bitmap is reused for another 400x600 request, while a
            // 800x600 request renders anew and replaces it. Flows with keep false never read or
            // write kept.
            if (keep && last != null && keptBounds == (width to height)) {
                emit(last)
                return@flow
            }
            val bitmap = render(width, height)
            if (keep) {
                kept = bitmap
                keptBounds = width to height
            }
            emit(bitmap)
        }.flowOn(Dispatchers.IO)

        /** ページの縦横比を保ったまま width x height に収まる大きさで描く */
        private suspend fun render(boundWidth: Int, boundHeight: Int): Bitmap = mutex.withLock {
            // Example: a 600x800 page in 300x300 bounds gets scale min(0.5, 0.375) = 0.375 and a
            // 225x300 bitmap. coerceAtLeast(1) keeps a tiny scale from asking for a zero-sized
            // bitmap.
            val scale = minOf(boundWidth.toFloat() / width, boundHeight.toFloat() / height)
            val bitmap = Bitmap.createBitmap(
                (width * scale).toInt().coerceAtLeast(1),
                (height * scale).toInt().coerceAtLeast(1),
                Bitmap.Config.ARGB_8888,
            )
            // 透明な部分は白い紙として見せる
            bitmap.eraseColor(Color.WHITE)
            val page = renderer.openPage(index)
            // With no clip or transform, the page is drawn to fill the whole bitmap.
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            page.close()
            bitmap
        }
    }
}
