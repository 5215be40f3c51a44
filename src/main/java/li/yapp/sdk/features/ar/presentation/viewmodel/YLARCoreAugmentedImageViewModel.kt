package li.yapp.sdk.features.ar.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ar.reload.ReloadDataSuspendLambda
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.ar.domain.usecase.YLARCoreAugmentedImageUseCase
import li.yapp.sdk.model.data.YLARCoreAugmentedImageContent
import li.yapp.sdk.model.data.YLARCoreAugmentedImageData

/**
 * The AR screen's state: the contents loaded from [reloadTarget] (the screen's request URL) and
 * the content of the image the AR session recognises.
 */
class YLARCoreAugmentedImageViewModel(
    val useCase: YLARCoreAugmentedImageUseCase,
    application: Application,
    val reloadTarget: String,
) : AndroidViewModel(application) {

    /** Makes the view model of the screen that loads [imageName] (its request URL). */
    interface Factory {
        fun create(imageName: String): YLARCoreAugmentedImageViewModel
    }

    companion object {
        const val TAG = "YLARCoreAugmentedImageViewModel"
    }

    val augmentedImageData = MutableLiveData<YLARCoreAugmentedImageData>()

    /** The content of the recognised image, or null while none is recognised. */
    val recognizedContent = MutableLiveData<YLARCoreAugmentedImageContent?>()

    @Suppress("PropertyName")
    val _error = MutableSharedFlow<ErrorType>()
    val error: SharedFlow<ErrorType> = _error

    fun reloadData() {
        viewModelScope.launch { ReloadDataSuspendLambda(this@YLARCoreAugmentedImageViewModel).invokeSuspend() }
    }

    /** The AR session recognised the image registered under [imageName] (its position in the contents). */
    fun onImageRecognized(imageName: String?) {
        val contents = augmentedImageData.value?.contents.orEmpty()
        recognizedContent.value = imageName?.toIntOrNull()?.let { contents.getOrNull(it) }
    }

    /** Records the AR screen as the current one for the events that follow. */
    fun sendEventForAr(screenName: String, id: String?) {
        AnalyticsManager.sendScreenTrackingForScreenName(screenName, id)
    }
}
