/*
 * Holds the legal screen's state and loads it through LegalUseCase. reloadData starts from Loading
 * only when nothing is shown yet, then publishes Loaded on success. On failure it picks either an
 * Error state or a one-off reload error, depending on whether documents were already loaded when
 * the call began.
 */
package li.yapp.sdk.features.legal.presentation

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.extension.onFailureWithoutCancel
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.legal.domain.entity.LegalData
import li.yapp.sdk.features.legal.domain.usecase.LegalUseCase

/**
 * The legal screen's state: the documents, the copyright line and the vendor logo.
 */
class LegalViewModel(
    private val legalUseCase: LegalUseCase,
) : ViewModel() {

    /**
     * Starts as Loading and stays there until the first result arrives.
     */
    private val mutableState = MutableStateFlow<State>(State.Loading)
    val state: StateFlow<State> = mutableState.asStateFlow()

    /** A failed reload while documents are already shown: told as a snack bar, not a screen. */
    private val mutableReloadError = MutableSharedFlow<ErrorType>()
    /**
     * There is no replay, so an error emitted while nothing collects, such as while the fragment
     * is below STARTED, is not delivered later.
     */
    val reloadError: SharedFlow<ErrorType> = mutableReloadError.asSharedFlow()

    fun reloadData(url: String) {
        // Captured at call time, so the error path depends on the state before this reload began.
        // Keeping Loaded avoids blanking the list while the reload runs.
        val loaded = state.value as? State.Loaded
        if (loaded == null) {
            mutableState.value = State.Loading
        }
        viewModelScope.launch {
            legalUseCase.getLegalData(url)
                .onSuccess { mutableState.value = State.Loaded(it.get()) }
                .onFailureWithoutCancel { error ->
                    Log.e(TAG, "[reloadData] error.message=" + error.message, error)
                    val errorType = ErrorType.fromNetWorkError(error)
                    // Example: if the first load fails, the state becomes Error. If a load
                    // succeeded and a later reload fails, the state stays Loaded and reloadError
                    // emits the error.
                    if (loaded != null) {
                        mutableReloadError.emit(errorType)
                    } else {
                        mutableState.value = State.Error(errorType)
                    }
                }
        }
    }

    sealed class State {
        data object Loading : State()
        data class Loaded(val data: LegalData) : State()
        data class Error(val errorType: ErrorType) : State()
    }

    companion object {
        private const val TAG = "LegalViewModel"
    }
}
