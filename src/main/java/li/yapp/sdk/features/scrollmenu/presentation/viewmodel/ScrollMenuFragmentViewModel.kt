package li.yapp.sdk.features.scrollmenu.presentation.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.extension.onFailureWithoutCancel
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.features.scrollmenu.domain.usecase.GetScrollMenuDataUseCase

/**
 * The scroll menu screen's state: the menu, the selected item, and load errors.
 */
class ScrollMenuFragmentViewModel(
    application: Application,
    private val getScrollMenuDataUseCase: GetScrollMenuDataUseCase,
) : AndroidViewModel(application) {

    private val mutableUiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    private val mutableSelectedItemIndex = MutableStateFlow<Int?>(null)

    /** The selected item; with looping on, a position past the item count (reduce it modulo the count). */
    val selectedItemIndex: Flow<Int> = mutableSelectedItemIndex.filterNotNull()

    private val mutableShowCacheError = MutableSharedFlow<ErrorType>()

    /** A reload that failed while a menu is shown: told as a snack bar. */
    val showCacheError: SharedFlow<ErrorType> = mutableShowCacheError.asSharedFlow()

    fun reloadData(url: String) {
        val loaded = uiState.value as? UiState.Loaded
        if (loaded == null) {
            mutableUiState.value = UiState.Loading
        }
        viewModelScope.launch {
            getScrollMenuDataUseCase(url)
                .onSuccess { cacheable ->
                    val data = cacheable.get()
                    val selectedIndex = mutableSelectedItemIndex.value ?: initialIndex(data)
                    mutableSelectedItemIndex.value = selectedIndex
                    mutableUiState.value = UiState.Loaded(data, selectedIndex)
                    cacheable.exception?.let { mutableShowCacheError.emit(ErrorType.fromNetWorkError(it)) }
                }
                .onFailureWithoutCancel { error ->
                    Log.e(TAG, "[reloadData] error.message=" + error.message, error)
                    val errorType = ErrorType.fromNetWorkError(error)
                    if (loaded != null) {
                        mutableShowCacheError.emit(errorType)
                    } else {
                        mutableUiState.value = UiState.Error(errorType)
                    }
                }
        }
    }

    /**
     * Selects the item at [index] (a page swipe or a tap on the bar).
     */
    fun selectItem(index: Int) {
        mutableSelectedItemIndex.value = index
        val loaded = uiState.value as? UiState.Loaded ?: return
        mutableUiState.value = loaded.copy(selectedIndex = index)
    }

    /**
     * With looping on, the first item starts in the middle of the endless range, so that the menu can
     * be scrolled both ways.
     */
    private fun initialIndex(data: ScrollMenuData): Int {
        val count = data.items.size
        if (!data.settings.enableLoop || count == 0) return 0
        val middle = Int.MAX_VALUE / 2
        return middle - middle % count
    }

    sealed class UiState {
        data object Loading : UiState()
        data class Loaded(val data: ScrollMenuData, val selectedIndex: Int) : UiState()
        data class Error(val errorType: ErrorType) : UiState()
    }

    companion object {
        private const val TAG = "ScrollMenuFragmentViewModel"
    }
}
