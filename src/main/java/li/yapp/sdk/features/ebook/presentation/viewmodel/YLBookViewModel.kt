/*
 * Loads a bookshelf of series from a URL and publishes the result as Loading, Success or Error.
 * When the data comes from the cache, it is shown anyway and a network error is also sent through
 * showCacheError. That flow has no replay, so only collectors already listening receive it.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesData
import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase
import javax.inject.Inject

/**
 * 本棚 (シリーズ一覧) の ViewModel。本棚の JSON を読み込み、読み込みの状態を流す
 */
@HiltViewModel
class YLBookViewModel @Inject constructor(
    private val useCase: YLBookUseCase,
) : ViewModel() {

    sealed class Status {
        data object Loading : Status()
        data class Success(val data: YLBookSeriesData) : Status()
        data class Error(val errorType: ErrorType) : Status()
    }

    private val _status = MutableStateFlow<Status>(Status.Loading)
    val status: StateFlow<Status> = _status.asStateFlow()

    /** キャッシュの本棚を表示したときに一度だけ知らせる */
    private val _showCacheError = MutableSharedFlow<ErrorType>(extraBufferCapacity = 1)
    val showCacheError: SharedFlow<ErrorType> = _showCacheError.asSharedFlow()

    /**
     * url の本棚を読み込む。失敗したときはエラーの種別を Status.Error で流す
     */
    fun reloadData(url: String) {
        viewModelScope.launch {
            // Each reload goes back to Loading first, so a previous Success or Error is replaced
            // while the request runs.
            _status.value = Status.Loading
            // fold maps the Result: the first lambda handles the loaded data and the second the
            // failure, whose type is taken from fromNetWorkError.
            useCase.fetchBookSeries(url).fold(
                { cacheable ->
                    _status.value = Status.Success(cacheable.get())
                    if (cacheable.isCache) {
                        // With one buffer slot and no replay, this emit returns at once, and the
                        // error is lost if nothing is collecting.
                        _showCacheError.emit(ErrorType.NetworkError)
                    }
                },
                { error -> _status.value = Status.Error(ErrorType.fromNetWorkError(error)) },
            )
        }
    }
}
