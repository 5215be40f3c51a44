/*
 * Loads the favourites feed and exposes it as a UiState: Loading, Success with the feed, or Error.
 * Each reloadData call launches one request in viewModelScope. Errors after a list is shown go out
 * once through reloadSnackBarError. emptyMessageColor follows the app's design settings.
 */
package li.yapp.sdk.features.favorite.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase

/**
 * The favourites screen: loads the favourites feed and reports its state.
 */
class FavoriteViewModel(
    getApplicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
    private val favoriteUseCase: FavoriteUseCase,
) : ViewModel() {

    companion object {
        private const val TAG = "FavoriteViewModel"
    }

    sealed class UiState {
        data object Loading : UiState()
        class Success(val data: YLFavoriteJSON) : UiState()
        class Error(val errorType: ErrorType) : UiState()
    }

    /**
     * Starts as Loading, so a collector shows the progress state before the first reload.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /** The "no favourites" message takes the list's body text colour. */
    val emptyMessageColor: Flow<Int> =
        getApplicationDesignSettingsUseCase.observe().map { it.list.bodyTextColor }

    /**
     * There is no replay, so an error emitted while nothing collects is lost; the single buffer
     * slot lets emit return without waiting for a slow collector.
     */
    private val _reloadSnackBarError = MutableSharedFlow<ErrorType>(extraBufferCapacity = 1)
    val reloadSnackBarError: SharedFlow<ErrorType> = _reloadSnackBarError.asSharedFlow()

    /**
     * A failure while a list is already shown keeps that list and reports the error in a snack
     * bar; a failure on the first load shows the error screen.
     */
    fun reloadData(url: String) {
        viewModelScope.launch {
            // Read before the request, so how this call reports a failure does not depend on
            // another reload that finishes in the meantime.
            val shown = _uiState.value is UiState.Success
            // Keeping an existing Success during a reload means the shown list is not replaced by
            // the loader.
            if (!shown) _uiState.value = UiState.Loading
            // Success is not a data class, so each new instance counts as a change to the
            // StateFlow, and collectors see it even when the feed is unchanged.
            favoriteUseCase.getFavoriteLayout(url)
                .onSuccess { cacheable ->
                    _uiState.value = UiState.Success(cacheable.get())
                }
                .onFailure { error ->
                    LogInstrumentation.e(TAG, "[reloadData][error] error.message=${error.message}", error)
                    val errorType = ErrorType.fromNetWorkError(error)
                    if (shown) {
                        _reloadSnackBarError.emit(errorType)
                    } else {
                        _uiState.value = UiState.Error(errorType)
                    }
                }
        }
    }
}
