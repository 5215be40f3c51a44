/*
 * Loads the photo info for one id and exposes it to the UI as a Status state flow. reloadData
 * launches on a main-thread scope that is created on first use, calls the use case on the IO
 * dispatcher, and publishes Loading, then Success or Error. When successful data arrives with an
 * exception, that exception is mapped to an ErrorType on showCacheError. onCleared cancels and
 * drops the scope.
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
import li.yapp.sdk.features.photo.domain.entity.YLPhotoInfo
import li.yapp.sdk.features.photo.domain.usecase.YLPhotoUseCase

internal class YLPhotoViewModel @AssistedInject constructor(
    private val useCase: YLPhotoUseCase,
    @Assisted private val id: String,
) : ViewModel() {

    @AssistedFactory
    internal interface Factory {
        /**
         * The id comes from the caller, and the use case comes from the dependency graph.
         */
        fun create(id: String): YLPhotoViewModel
    }

    companion object {
        /**
         * Inside a companion object javaClass is the companion's own class, so the tag is its
         * simple name.
         */
        private val TAG: String = javaClass.simpleName
    }

    sealed class Status {
        data object Initial : Status()
        data object Loading : Status()
        class Success(val data: YLPhotoInfo) : Status()
        class Error(val errorType: ErrorType) : Status()
    }

    private var scope: CoroutineScope? = null

    private fun getScope(): CoroutineScope {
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

    val title: String
        get() {
            // Empty string unless the status is Success.
            return ((status.value as? Status.Success)?.data as? YLPhotoInfo)
                ?.title ?: ""
        }

    /**
     * Backed by a StateFlow, so a new collector gets the current value at once.
     */
    private val _showCacheError: MutableSharedFlow<ErrorType?> = MutableStateFlow(null)
    val showCacheError: SharedFlow<ErrorType?> = _showCacheError.asSharedFlow()

    fun reloadData() {
        getScope().launch {
            _status.emit(Status.Loading)
            // Reset here because the success branch below only emits when an exception is present;
            // without this, a clean reload would leave the previous warning showing.
            _showCacheError.emit(null)
            withContext(Dispatchers.IO) {
                useCase.requestPhotoInfo(id).apply {
                    onSuccess { cacheable ->
                        _status.emit(Status.Success(cacheable.get()))
                        cacheable.exception?.let {
                            _showCacheError.emit(ErrorType.fromNetWorkError(it))
                        }
                    }
                    onFailure { error ->
                        Log.e(TAG, "[reloadData][error] error.message=" + error.message, error)
                        _status.emit(Status.Error(ErrorType.fromNetWorkError(error)))
                    }
                }
            }
        }
    }
}
