/*
 * Loads the animation layout's home JSON for one function, animation and sku, and publishes the
 * outcome as a state flow, with non-fatal reload errors sent separately for a snack bar.
 * fetchLayoutJSON sets Loading, then a coroutine in a lazily created main-thread scope calls the
 * use case. A failure keeps previously loaded data when there is some and otherwise becomes an
 * Error state. onCleared cancels that scope.
 */
package li.yapp.sdk.features.animationlayout.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.domain.usecase.AnimationLayoutUseCase

@HiltViewModel(assistedFactory = HomeViewModel.Factory::class)
internal class HomeViewModel @AssistedInject constructor(
    @Assisted private val functionId: String,
    @Assisted private val animationId: String,
    @Assisted private val sku: String,
    private val useCase: AnimationLayoutUseCase
): ViewModel() {

    /**
     * Created on first use by getScope and dropped in onCleared; the SupervisorJob keeps one
     * failed launch from cancelling the scope.
     */
    private var scope: CoroutineScope? = null

    private fun getScope(): CoroutineScope {
        return scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope = it }
    }
    private val mutableState = MutableStateFlow<State>(State.Initial)
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * It has no replay, so an error emitted while nothing is collecting is dropped.
     */
    private val mutableReloadSnackBarError = MutableSharedFlow<ErrorType>()
    val reloadSnackBarError: SharedFlow<ErrorType> = mutableReloadSnackBarError.asSharedFlow()

    fun fetchLayoutJSON() {
        // Captured before the state turns Loading, because after that the earlier Loaded data can
        // no longer be read from state.
        val loadedData = (state.value as? State.Loaded)?.homeJSON
        mutableState.value = State.Loading
        getScope().launch {
            reloadData(loadedData)
        }
    }

    private suspend fun reloadData(loadedData: YLHomeJSON?) {
        useCase.fetchSettingsJSON(functionId, animationId, sku)
            .onSuccess { cacheable ->
                mutableState.value = State.Loaded(cacheable.get())
                // A successful result may still carry an exception; the data is then shown and the
                // mapped error goes to the snack bar flow.
                cacheable.exception?.let { ErrorType.fromNetWorkError(it) }?.let {
                    mutableReloadSnackBarError.emit(it)
                }
            }
            .onFailure { error ->
                Log.e(TAG, "[reloadData] e.getMessage()=" + error.message, error)
                val errorType = ErrorType.fromNetWorkError(error)
                // For example, a reload that fails after an earlier success shows the old JSON
                // again with a snack bar, while a failed first load shows the error state.
                if (loadedData != null) {
                    mutableState.value = State.Loaded(loadedData)
                    mutableReloadSnackBarError.emit(errorType)
                } else {
                    mutableState.value = State.Error(errorType)
                }
            }
    }

    override fun onCleared() {
        super.onCleared()
        getScope().cancel()
        scope = null
    }

    @AssistedFactory
    interface Factory {
        fun create(
            functionId: String,
            animationId: String,
            sku: String
        ): HomeViewModel
    }

    sealed class State {
        data object Initial : State()
        data object Loading : State()
        data class Loaded(val homeJSON: YLHomeJSON) : State()
        data class Error(val errorType: ErrorType) : State()
    }

    companion object {
        private const val TAG = "HomeViewModel"
    }
}
