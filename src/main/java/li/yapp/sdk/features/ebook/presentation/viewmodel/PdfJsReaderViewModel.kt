/*
 * Loads a book manifest for the PDF.JS screen and exposes the result as Loading, Success or Error.
 * When the data comes from the cache, it is shown anyway and a network error is also sent once
 * through showCacheError.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.ebook.domain.entity.PdfJsData
import li.yapp.sdk.features.ebook.domain.usecase.PdfJsReaderUseCase

/**
 * PDF.JS で本を表示する画面の状態を持つ ViewModel
 *
 * loadData で Manifest を読み込み、ビューアーに渡すデータを state に流す。キャッシュから読めた場合は
 * 表示したうえで showCacheError に通信エラーを流す。
 */
class PdfJsReaderViewModel(
    application: Application,
    private val useCase: PdfJsReaderUseCase,
) : AndroidViewModel(application) {

    sealed interface State {
        data object Loading : State

        data class Success(val data: PdfJsData) : State

        data class Error(val errorType: ErrorType) : State
    }

    private val _state = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * One extra buffer slot lets emit return without waiting for a slow collector; with no
     * collector at all, the value is dropped.
     */
    private val _showCacheError = MutableSharedFlow<ErrorType>(extraBufferCapacity = 1)
    val showCacheError: SharedFlow<ErrorType> = _showCacheError.asSharedFlow()

    /**
     * @param url Manifestファイルが格納されたURL
     */
    fun loadData(url: String) {
        // Set before the coroutine starts, so a retry shows Loading at once, even when the screen
        // was showing Error.
        _state.value = State.Loading
        viewModelScope.launch {
            // The use case returns a Result; its onSuccess and onFailure run inline in this
            // coroutine, which is why emit can be called in them.
            useCase.requestBookPages(url)
                .onSuccess { cacheable ->
                    _state.value = State.Success(cacheable.get())
                    if (cacheable.isCache) {
                        _showCacheError.emit(ErrorType.NetworkError)
                    }
                }
                .onFailure { error ->
                    _state.value = State.Error(ErrorType.fromNetWorkError(error))
                }
        }
    }
}
