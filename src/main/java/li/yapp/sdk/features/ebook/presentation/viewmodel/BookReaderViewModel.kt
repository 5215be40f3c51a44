package li.yapp.sdk.features.ebook.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.ebook.domain.entity.BookImageListPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookLocalState
import li.yapp.sdk.features.ebook.domain.entity.BookPagesData
import li.yapp.sdk.features.ebook.domain.entity.BookPdfPagesData
import li.yapp.sdk.features.ebook.domain.entity.PdfRendererPages
import li.yapp.sdk.features.ebook.domain.entity.YLBookData
import li.yapp.sdk.features.ebook.domain.usecase.BookReaderUseCase
import li.yapp.sdk.features.ebook.presentation.model.BookReaderScreenType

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

    private val _state = MutableStateFlow<State>(State.Prepared)
    val state: StateFlow<State> = _state.asStateFlow()

    /** キャッシュの本を表示したときに知らせるエラー。知らせ終えたら clearCacheError で消す */
    private val _showCacheError = MutableStateFlow<ErrorType?>(null)
    val showCacheError: StateFlow<ErrorType?> = _showCacheError.asStateFlow()

    private var pages: BookReaderUseCase.BookPages? = null

    /**
     * 本を読み込む。読書位置を保存する本は保存した位置から、はじめから読む本は先頭から開く
     */
    fun loadData() {
        viewModelScope.launch {
            _state.value = State.Loading(0)
            runCatching {
                useCase.requestBookPages(bookData) { _state.value = State.Loading(it) }
            }.onSuccess { cacheable ->
                val bookPages = cacheable.get()
                pages = bookPages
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
                if (cacheable.isCache) {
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
        val loaded = _state.value as? State.Loaded ?: return
        _state.value = loaded.copy(selectedPosition = pageNumber)
        val bookPages = pages ?: return
        if (bookPages.metaData.isSavePage) {
            viewModelScope.launch {
                useCase.savePosition(BookLocalState(bookPages.metaData.id, bookPages.hash, 0), pageNumber)
            }
        }
    }

    /** 本文とページ一覧を切り替える */
    fun updateScreen(screenType: BookReaderScreenType) {
        val loaded = _state.value as? State.Loaded ?: return
        _state.value = loaded.copy(screenType = screenType)
    }

    fun clearCacheError() {
        _showCacheError.value = null
    }

    /** リーダーを閉じる */
    fun finish() {
        _state.value = State.Finished
    }

    /** 開いた PDF を閉じる */
    override fun onCleared() {
        ((pages?.pagesData as? BookPdfPagesData)?.pageData as? PdfRendererPages)?.close()
        super.onCleared()
    }
}
