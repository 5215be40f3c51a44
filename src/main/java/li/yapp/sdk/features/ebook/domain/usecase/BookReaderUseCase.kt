/*
 * Prepares a book for the reader, keeps its reading position, and saves the book to the device.
 * requestBookPages fetches the manifest metadata, then builds the pages in one of two ways: for a
 * PDF it waits until the file is cached locally and opens it with a PDF renderer, and for images
 * it maps each image URL to a page with its size. It pairs those pages with the metadata as
 * BookPages. getInitialPosition and savePosition read and write the local state by book id, and a
 * stored position counts only while its hash matches. download takes BookPages and either hands a
 * PDF to the download repository or gathers the images into a PdfDocument and writes it to a file.
 */
package li.yapp.sdk.features.ebook.domain.usecase

import android.content.Context
import android.graphics.pdf.PdfDocument
import android.os.Environment
import androidx.core.net.toFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.ebook.data.repository.BookDownloadRepository
import li.yapp.sdk.features.ebook.data.repository.BookReaderLocalStateRepository
import li.yapp.sdk.features.ebook.data.repository.BookReaderRepository
import li.yapp.sdk.features.ebook.data.repository.BookRemotePdfRepository
import li.yapp.sdk.features.ebook.domain.entity.BookDataLoadingState
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookLocalState
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPagesMetaData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPageMetaData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import li.yapp.sdk.features.ebook.domain.entity.PdfRendererPages
import li.yapp.sdk.features.ebook.domain.entity.YLBookData
import li.yapp.sdk.core.util.YLStringUtil
import li.yapp.sdk.util.YLImageUtil
import java.io.File

/**
 * リーダーで読む本のページ情報を用意し、読書位置を保存する UseCase
 */
class BookReaderUseCase internal constructor(
    private val context: Context,
    private val readerRepository: BookReaderRepository,
    private val pdfRepository: BookRemotePdfRepository,
    private val localStateRepository: BookReaderLocalStateRepository,
    private val downloadRepository: BookDownloadRepository,
) {

    /**
     * manifest を取得し、本のページ情報を作る。PDF の本はファイルを端末にキャッシュしてから開く
     *
     * @param bookData 開く本
     * @param onProgress PDF のダウンロードの進み具合 (0 から 100)
     * @return manifest の設定とページ情報。manifest がキャッシュから来たときはキャッシュとして印を付ける
     */
    suspend fun requestBookPages(bookData: YLBookData, onProgress: (Int) -> Unit = {}): Cacheable<BookPages> {
        // The metadata comes wrapped in Cacheable, and its isCache flag is read again at the end
        // so the result carries the same mark.
        val cache = readerRepository.requestBookMetaData(bookData.url, bookData.contentType)
        val pagesData = when (val metaData = cache.get()) {
            is BookPdfPageMetaData -> {
                // Set inside the collect lambda, and only a Loaded state assigns it, so it stays
                // null if the flow ends without one.
                var fileUri: android.net.Uri? = null
                // collect suspends until the flow completes, so the file is fully cached before
                // the pages are built; an Error state rethrows its exception out of this method.
                pdfRepository.cachePdf(metaData.fileUrl).collect { state ->
                    when (state) {
                        is BookDataLoadingState.Loading -> onProgress(state.progress)
                        is BookDataLoadingState.Loaded -> fileUri = state.url
                        is BookDataLoadingState.Error -> throw state.exception
                    }
                }
                // Covers a flow that completed without ever emitting Loaded.
                val uri = fileUri ?: throw IllegalStateException("pdf is not loaded")
                // PdfRendererPages reads the cached local file; toFile accepts only a file-scheme
                // URI and throws for any other.
                BookPdfPagesData(
                    id = metaData.id,
                    title = metaData.title,
                    bindingDirection = metaData.bindingDirection,
                    scrollDirection = metaData.scrollDirection,
                    pagingType = metaData.pagingType,
                    popup = metaData.popup,
                    pageData = PdfRendererPages(uri.toFile()),
                )
            }
            is BookImageListPageMetaData -> BookImageListPagesData(
                id = metaData.id,
                title = metaData.title,
                bindingDirection = metaData.bindingDirection,
                scrollDirection = metaData.scrollDirection,
                pagingType = metaData.pagingType,
                popup = metaData.popup,
                // 画像の大きさは URL の width / height パラメータから読む。ないときは 0。
                // 相対パスの画像は API のホストのもの
                pageData = metaData.imageUrlList.map { url ->
                    val size = YLImageUtil.parseImageUrlToSize(context, url)
                    val imageUrl = YLStringUtil.fixInnterPathToGlobalPath(context, url)
                    BookImageListPagesData.PageData(imageUrl, size?.width ?: 0, size?.height ?: 0)
                },
            )
        }
        // Keeps the metadata next to the pages, because the position hash and download both read
        // it later.
        val pages = BookPages(cache.get(), pagesData)
        // The mark follows the manifest alone, so pages built from a cached manifest come back as
        // a cache value even when the PDF itself was just downloaded.
        return if (cache.isCache) Cacheable.cacheValueOf(pages) else Cacheable.valueOf(pages)
    }

    /**
     * 本の設定 (読書位置を保存するか、はじめから読むかなど) と、表示するページ
     */
    data class BookPages(
        val metaData: BookPagesMetaData,
        val pagesData: BookPagesData,
    ) {
        /** 読書位置を本の内容と結び付ける値。manifest の更新日時 (ミリ秒) で、ないときは 0 */
        val hash: Long
            get() = metaData.updated?.time ?: 0L
    }

    /**
     * 保存した読書位置を返す。保存がない本や、保存時と内容 (hash) が変わった本は current の位置のまま
     */
    suspend fun getInitialPosition(current: BookLocalState): Int {
        val saved = localStateRepository.getStartPosition(current.id)
        // A saved position wins only on a matching hash: saved position 12 with hash 1000 against
        // current hash 1000 gives 12, but a current hash of 2000 (an updated manifest) falls back
        // to current.initialPosition.
        return if (saved != null && saved.hash == current.hash) saved.initialPosition else current.initialPosition
    }

    /**
     * 読書位置を保存する。はじめての本は行を作り、保存済みの本は書き換える
     */
    suspend fun savePosition(localState: BookLocalState, position: Int) {
        // Only the position changes; id and hash come from localState, so the stored hash matches
        // the content being read.
        val state = localState.copy(initialPosition = position)
        // The lookup by id decides between inserting a new row and updating the existing one.
        if (localStateRepository.getStartPosition(localState.id) == null) {
            localStateRepository.insertStartPosition(state)
        } else {
            localStateRepository.updateStartPosition(state)
        }
    }

    /**
     * 本を端末に保存する。PDF の本は PDF ファイルをダウンロードマネージャーに渡し、画像の本はページの画像を
     * 1 つの PDF にまとめて、アプリのダウンロードフォルダーに「本の題名.pdf」として書く
     *
     * @param onProgress 画像の本の PDF を作る進み具合 (0 から 100)
     * @return 画像の本は書いたファイル、PDF の本はダウンロードマネージャーに渡したので null
     */
    suspend fun download(pages: BookPages, onProgress: (Int) -> Unit = {}): File? {
        val metaData = pages.metaData
        val pagesData = pages.pagesData
        // In the PDF branch the repository does the download and its flow is only drained, so
        // onProgress is not called here.
        if (metaData is BookPdfPageMetaData) {
            // A relative file URL is turned into a full URL on the API host before it is handed
            // over.
            downloadRepository.downloadPdf(metaData.title, YLStringUtil.fixInnterPathToGlobalPath(context, metaData.fileUrl)).collect {}
            return null
        }
        // Any other pages type returns null without writing anything.
        if (pagesData !is BookImageListPagesData) return null
        // Filled from the flow, whose items are either Int progress or the finished PdfDocument;
        // items of other types are ignored.
        var document: PdfDocument? = null
        downloadRepository.downloadImagesAsPdf(pagesData).collect { item ->
            when (item) {
                is Int -> onProgress(item)
                is PdfDocument -> document = item
            }
        }
        val pdf = document ?: throw IllegalStateException("pdf is not created")
        // Writing runs on the IO dispatcher, and finally closes the document whether the write
        // succeeds or throws.
        return withContext(Dispatchers.IO) {
            try {
                // Falls back to the internal files folder when getExternalFilesDir returns null,
                // for example when external storage is unavailable.
                val folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
                folder.mkdirs()
                // Slashes in the title would turn the name into a subfolder path, so they become
                // underscores: "Vol 1/2" is written as "Vol 1_2.pdf". A file with the same name is
                // overwritten.
                val file = File(folder, metaData.title.replace('/', '_') + ".pdf")
                file.outputStream().use { pdf.writeTo(it) }
                file
            } finally {
                pdf.close()
            }
        }
    }
}
