/*
 * Loads one photo detail record for an id and detailId and exposes it to the UI as a Status state
 * flow. reloadData launches on a main-thread scope that is created on first use, calls the use
 * case on the IO dispatcher, and publishes Loading, then Success or Error. showCacheError reports
 * an exception that arrived together with successful data. setData installs data without making a
 * request, and onCleared cancels and drops the scope.
 */
package li.yapp.sdk.features.photo.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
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
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailInfo
import li.yapp.sdk.features.photo.domain.usecase.YLPhotoUseCase

internal class YLPhotoDetailViewModel @AssistedInject constructor(
    private val useCase: YLPhotoUseCase,
    @Assisted private val id: String,
    @Assisted private val detailId: String,
) : ViewModel() {

    /**
     * The two ids come from the caller, and the use case comes from the dependency graph.
     */
    @AssistedFactory
    internal interface Factory {
        fun create(
            id: String,
            detailId: String,
        ): YLPhotoDetailViewModel
    }

    companion object {
        private val TAG: String = javaClass.simpleName
    }

    /**
     * Initial holds until the first reloadData or setData call.
     */
    sealed class Status {
        data object Initial : Status()
        data object Loading : Status()
        class Success(val data: YLPhotoDetailInfo) : Status()
        class Error(val errorType: ErrorType) : Status()
    }

    private var scope: CoroutineScope? = null

    private fun getScope(): CoroutineScope {
        // Created on first use; SupervisorJob keeps one failed child from cancelling its siblings,
        // and Main.immediate skips the redispatch when already on the main thread.
        return scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also {
            scope = it
        }
    }

    override fun onCleared() {
        super.onCleared()
        getScope().cancel()
        scope = null
    }

    private val _status = MutableStateFlow<Status>(Status.Initial)
    val status: StateFlow<Status> = _status.asStateFlow()

    /**
     * Empty string in every state other than Success.
     */
    val title: String
        get() {
            return ((status.value as? Status.Success)?.data as? YLPhotoDetailInfo)
                ?.title ?: ""
        }

    /**
     * A StateFlow underneath, so new collectors get the current value at once, and a value equal
     * to the current one is not delivered again.
     */
    private val _showCacheError: MutableSharedFlow<ErrorType?> = MutableStateFlow(null)
    val showCacheError: SharedFlow<ErrorType?> = _showCacheError.asSharedFlow()

    fun reloadData() {
        getScope().launch {
            _status.emit(Status.Loading)
            // Clears any cache warning from an earlier load, so a failed reload leaves it null.
            _showCacheError.emit(null)
            withContext(Dispatchers.IO) {
                useCase.requestPhotoDetailInfo(id, detailId).apply {
                    onSuccess { cacheable ->
                        _status.emit(Status.Success(cacheable.get()))
                        // A null exception maps to null, so a clean load also clears the warning.
                        val cacheErrorType = cacheable.exception?.let { ErrorType.fromNetWorkError(it) }
                        _showCacheError.emit(cacheErrorType)
                    }
                    onFailure { error ->
                        Log.e(TAG, "[reloadData][error] error.message=" + error.message, error)
                        _status.emit(Status.Error(ErrorType.fromNetWorkError(error)))
                    }
                }
            }
        }
    }

    fun setData(data: YLPhotoDetailInfo) {
        _status.value = Status.Success(data)
    }
}
