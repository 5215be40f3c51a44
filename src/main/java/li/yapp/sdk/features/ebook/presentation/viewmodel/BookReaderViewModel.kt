/*
 * Drives the book reader through the states Prepared, Loading with progress, then Loaded or Error,
 * and Finished when the reader closes. loadData fetches the pages through the use case, keeps them
 * in pages and picks the start position. It also rebuilds the thumbnail layout if updateLayout ran
 * earlier. pages is also read by isDownloadable, listPdfPages, onSelectPage, download and
 * onCleared, so all of these do nothing useful before a successful load. Page selection and screen
 * switching act only in Loaded. Downloading has its own state flow, separate from the reading
 * state.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.util.DataLoadingState
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookLocalState
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import li.yapp.sdk.features.ebook.domain.entity.PdfPages
import li.yapp.sdk.features.ebook.domain.entity.PdfRendererPages
import li.yapp.sdk.features.ebook.domain.entity.YLBookData
import li.yapp.sdk.features.ebook.domain.usecase.BookReaderUseCase
import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType
import li.yapp.sdk.features.ebook.presentation.view.model.ThumbnailViewData

/**
 * 本のリーダーの状態を持つ ViewModel。本を読み込み、表示中のページと画面 (本文 / ページ一覧) を管理する
 */
class BookReaderViewModel(
    application: Application,
    private val useCase: BookReaderUseCase,
    private val bookData: YLBookData,
) : AndroidViewModel(application) {

    sealed class State {
        /** 読み込み前 */
        data object Prepared : State()

        /** 読み込み中。progress は 0 から 100 */
        data class Loading(val progress: Int) : State()

        /**
         * 読み込み済み
         * @property selectedPosition 表示中のページ位置
         * @property screenType 本文かページ一覧か
         */
        data class Loaded(
            val pageData: BookPagesData,
            val selectedPosition: Int,
            val screenType: BookReaderScreenType,
        ) : State() {
            /** 先頭ページの縦横比 (幅 / 高さ)。大きさが分からないときは 1 */
            val firstImageAspectRatio: Float
                get() {
                    // Image books use the first page's stored size and PDF books page 0; a missing
                    // page gives 0 to 0. For example, 600×800 gives 0.75, and 0×800 gives 1.
                    val (width, height) = when (pageData) {
                        is BookImageListPagesData -> pageData.pages.firstOrNull()?.let { it.width to it.height }
                        is BookPdfPagesData -> pageData.getPage(0)?.let { it.width to it.height }
                    } ?: (0 to 0)
                    return if (width > 0 && height > 0) width.toFloat() / height.toFloat() else 1f
                }
        }

        data class Error(val error: ErrorType) : State()

        /** リーダーを閉じる */
        data object Finished : State()
    }

    /**
     * Starts as Prepared; the activity loads only while the state is still Prepared.
     */
    private val _state = MutableStateFlow<State>(State.Prepared)
    val state: StateFlow<State> = _state.asStateFlow()

    /** キャッシュの本を表示したときに知らせるエラー。知らせ終えたら clearCacheError で消す */
    private val _showCacheError = MutableStateFlow<ErrorType?>(null)
    /**
     * Kept as a StateFlow, so the error stays visible to new collectors until clearCacheError sets
     * it back to null.
     */
    val showCacheError: StateFlow<ErrorType?> = _showCacheError.asStateFlow()

    /**
     * Set only after a successful load and never cleared, so a failed reload keeps the earlier
     * book's pages.
     */
    private var pages: BookReaderUseCase.BookPages? = null

    /** 本のファイルを端末に保存する処理の状態。保存していないときは Loading (始める前) */
    private val _downloadState = MutableStateFlow<DataLoadingState<Unit>>(DataLoadingState.Loading)
    val downloadState: StateFlow<DataLoadingState<Unit>> = _downloadState.asStateFlow()

    /** サムネイルの並べ方。画面の幅が分かってから (updateLayout) 作る */
    private val _thumbnailViewData = MutableStateFlow<ThumbnailViewData?>(null)
    val thumbnailViewData: StateFlow<ThumbnailViewData?> = _thumbnailViewData.asStateFlow()

    /** manifest が本の保存を許しているか ("book?download" が "1")。読み込み前は false */
    val isDownloadable: Boolean
        get() = pages?.metaData?.isDownloadOnStart == true

    /** PDF の本のページ一覧。画像の本や読み込み前は null */
    val listPdfPages: PdfPages?
        get() = (pages?.pagesData as? BookPdfPagesData)?.pageData

    /**
     * 本を読み込む。読書位置を保存する本は保存した位置から、はじめから読む本は先頭から開く
     */
    fun loadData() {
        viewModelScope.launch {
            // The request's progress callback then replaces this with Loading(n) for each step it
            // reports.
            _state.value = State.Loading(0)
            // Any exception from the request ends in State.Error, with its type mapped by
            // fromNetWorkError.
            runCatching {
                useCase.requestBookPages(bookData) { _state.value = State.Loading(it) }
            }.onSuccess { cacheable ->
                val bookPages = cacheable.get()
                pages = bookPages
                // A book that always opens at the start ignores any saved position; otherwise the
                // stored position is looked up by the book's id and content hash.
                val position = if (bookPages.metaData.isReadFromBeginning) {
                    0
                } else {
                    useCase.getInitialPosition(BookLocalState(bookPages.metaData.id, bookPages.hash, 0))
                }
                _state.value = State.Loaded(
                    pageData = bookPages.pagesData,
                    selectedPosition = position.coerceIn(0, maxOf(bookPages.pagesData.pageCount - 1, 0)),
                    screenType = BookReaderScreenType.READER,
                )
                // If the screen size arrived before the data, the thumbnails are built now with
                // the remembered width and orientation.
                layout?.let { (screenWidth, isPortrait) -> updateLayout(screenWidth, isPortrait) }
                if (cacheable.isCache) {
                    // The book is shown first, then a network error is raised to tell the user
                    // that the cached copy is displayed.
                    _showCacheError.value = ErrorType.NetworkError
                }
            }.onFailure { error ->
                _state.value = State.Error(ErrorType.fromNetWorkError(error))
            }
        }
    }

    /**
     * 表示するページを変える。読書位置を保存する本は位置を保存する
     */
    fun onSelectPage(pageNumber: Int) {
        // Ignored unless a book is loaded.
        val loaded = _state.value as? State.Loaded ?: return
        _state.value = loaded.copy(selectedPosition = pageNumber)
        val bookPages = pages ?: return
        // Only books marked to save the page store the position; the save runs in the background
        // and is not awaited.
        if (bookPages.metaData.isSavePage) {
            viewModelScope.launch {
                useCase.savePosition(BookLocalState(bookPages.metaData.id, bookPages.hash, 0), pageNumber)
            }
        }
    }

    /** ページ一覧やスライダーで選んだページを表示する */
    fun onPage(pageNumber: Int) = onSelectPage(pageNumber)

    /** 状態が変わったときに画面がすること。閉じる状態になったら画面を閉じる */
    fun onStateChanged(state: State, finish: () -> Unit) {
        // Only Finished causes any action; every other state is left to the screen.
        if (state is State.Finished) finish()
    }

    /**
     * 画面の幅に合わせてサムネイルの並べ方を決める。先頭と末尾のサムネイルが画面の中央に来る余白を取る
     * @param isPortrait 縦向きの画面か (横向きはサムネイルを小さくする)
     */
    fun updateLayout(screenWidth: Int, isPortrait: Boolean) {
        // 読み込み前に呼ばれたときは、読み込み後に同じ幅で作り直す
        layout = screenWidth to isPortrait
        val pagesData = (_state.value as? State.Loaded)?.pageData ?: pages?.pagesData ?: return
        // Dp sizes become pixels by multiplying by density and truncating. At density 1.33, the 80
        // dp height gives 106 px and the 8 dp padding gives 10 px.
        val density = getApplication<Application>().resources.displayMetrics.density
        _thumbnailViewData.value = ThumbnailViewData(
            parentWidthPx = screenWidth,
            thumbnailNormalHeightPx = (THUMBNAIL_HEIGHT_DP * density).toInt(),
            firstContentRatio = pageAspectRatio(pagesData, 0),
            lastContentRatio = pageAspectRatio(pagesData, pagesData.pageCount - 1),
            contentsPaddingPx = (THUMBNAIL_PADDING_DP * density).toInt(),
            landscape = !isPortrait,
            pdfPages = (pagesData as? BookPdfPagesData)?.pageData,
        )
    }

    /**
     * The last screen width and orientation, remembered so that loadData can build the thumbnails
     * once the pages exist.
     */
    private var layout: Pair<Int, Boolean>? = null

    private fun pageAspectRatio(pagesData: BookPagesData, index: Int): Float {
        val (width, height) = when (pagesData) {
            is BookImageListPagesData -> pagesData.pages.getOrNull(index)?.let { it.width to it.height }
            is BookPdfPagesData -> pagesData.getPage(index)?.let { it.width to it.height }
        } ?: (0 to 0)
        // Width divided by height, with 1 whenever either side is unknown or 0. For example,
        // 1200×900 gives 1.33.
        return if (width > 0 && height > 0) width.toFloat() / height.toFloat() else 1f
    }

    /**
     * 本を端末に保存する (リーダーの保存ボタン)。保存中は進み具合を、終わったら Loaded を、失敗したら
     * 知らせるメッセージを downloadState に出す。保存中にもう一度押されても始め直さない
     */
    fun download() {
        // Nothing is downloaded before the book is loaded.
        val bookPages = pages ?: return
        // While a download is in progress, further presses are ignored.
        if (_downloadState.value is DataLoadingState.Progress) return
        _downloadState.value = DataLoadingState.Progress(0f)
        viewModelScope.launch {
            runCatching {
                // The use case reports 0–100 and the state holds 0–1, so 40 becomes 0.4f.
                useCase.download(bookPages) { _downloadState.value = DataLoadingState.Progress(it / 100f) }
            }.onSuccess {
                _downloadState.value = DataLoadingState.Loaded(Unit)
            }.onFailure { error ->
                val message = getApplication<Application>().getString(ErrorType.fromNetWorkError(error).messageResId)
                _downloadState.value = DataLoadingState.Error(message)
            }
        }
    }

    /** 保存のエラーを知らせ終えたら、保存の状態を始める前に戻す */
    fun resetDownloadState() {
        // Loading doubles as the idle value for downloads.
        _downloadState.value = DataLoadingState.Loading
    }

    /** 本文とページ一覧を切り替える */
    fun updateScreen(screenType: BookReaderScreenType) {
        // Ignored unless a book is loaded, so switching screens during loading or after an error
        // does nothing.
        val loaded = _state.value as? State.Loaded ?: return
        _state.value = loaded.copy(screenType = screenType)
    }

    fun clearCacheError() {
        // Called after the screen has shown the cache error, so it is not shown again.
        _showCacheError.value = null
    }

    /** リーダーを閉じる */
    fun finish() {
        // Finished is a final state: nothing in this class moves the state out of it, and
        // onStateChanged closes the screen on it.
        _state.value = State.Finished
    }

    /**
     * The image-book activity obtains this factory through withCreationCallback and passes it the
     * parsed book data.
     */
    interface Factory {
        fun create(bookData: YLBookData): BookReaderViewModel
    }

    companion object {
        /** サムネイルの高さと間隔 (dp)。BookThumbNail の大きさ */
        private const val THUMBNAIL_HEIGHT_DP = 80
        /**
         * Used by updateLayout for the thumbnail height and spacing.
         */
        private const val THUMBNAIL_PADDING_DP = 8
    }

    /** 開いた PDF を閉じる */
    override fun onCleared() {
        ((pages?.pagesData as? BookPdfPagesData)?.pageData as? PdfRendererPages)?.close()
        super.onCleared()
    }
}
