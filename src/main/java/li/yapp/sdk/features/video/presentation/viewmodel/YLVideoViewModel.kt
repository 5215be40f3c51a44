/*
 * Loads the video screen data for one fixed request URL through the use case and publishes the
 * outcome as a Status state flow, with a separate stream for an error attached to an otherwise
 * successful load. Each reloadData call emits Loading, clears that error, then emits Success or
 * Error on a scope created on first use and cancelled in onCleared.
 */
package li.yapp.sdk.features.video.presentation.viewmodel

import androidx.lifecycle.ViewModel
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.video.domain.entry.YLVideoData
import li.yapp.sdk.features.video.domain.usecase.YLVideoUseCase

class YLVideoViewModel(
    private val useCase: YLVideoUseCase,
    private val requestUrl: String
) : ViewModel() {
    interface Factory{
        fun create(requestUrl: String):YLVideoViewModel
    }
    private val statusState = MutableStateFlow<Status>(Status.Initial)
    val status = statusState.asStateFlow()

    /**
     * Has no replay, so only collectors subscribed at the moment of emission see a value; null
     * means there is no error to show.
     */
    private val cacheErrorChannel = MutableSharedFlow<ErrorType?>()
    val cacheErrorType: SharedFlow<ErrorType?> = cacheErrorChannel.asSharedFlow()

    private var job: CoroutineScope? = null
    var youtubePlayType = YLVideoData.YoutubePlayType.YOUTUBE_APP
        private set

    companion object {
        private const val TAG = "YLVideoFragment"
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
        job = null
    }

    fun reloadData() {
        // コルーチン処理
        val coroutineScope = job ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also {
            job = it
        }
        coroutineScope.launch {
            // 読み込み中の状態を通知する
            statusState.emit(Status.Loading)
            cacheErrorChannel.emit(null)
            val result = useCase.requestList(requestUrl).onSuccess {
                val data = it.get()
                statusState.emit(Status.Success(data))
                // A successful result may still carry an exception; it is mapped to an ErrorType
                // and emitted alongside the shown data, otherwise null is emitted.
                val cacheErrorType = it.exception?.let {e->
                    ErrorType.fromNetWorkError(e)
                }
                cacheErrorChannel.emit(cacheErrorType)
                // Changes only on success; a failed reload keeps the previous play type.
                youtubePlayType =  data.youtubePlayType
            }
            result.onFailure {
                error->
                LogInstrumentation.e(TAG, "[reloadData][error] error.message=" + error.message, error)
                statusState.emit(Status.Error(ErrorType.fromNetWorkError(error)))
            }
        }
    }
    sealed class Status{
        data object Initial :  Status()
        data object Loading : Status()
        data class Success(val data: YLVideoData):Status()
        data class Error(val errorType:ErrorType):Status()
    }
}
