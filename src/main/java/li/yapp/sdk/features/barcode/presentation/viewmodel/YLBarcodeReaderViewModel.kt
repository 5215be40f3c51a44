package li.yapp.sdk.features.barcode.presentation.viewmodel

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import androidx.camera.core.Camera
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import app.di.factory.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import li.yapp.sdk.R
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository
import li.yapp.sdk.features.barcode.domain.entity.LightButtonInfo

/**
 * The barcode reader screen: it waits in [State.Init] until the camera may be used, then reads in
 * [State.BarcodeReaderReady]; the torch flag drives the look of the light button.
 */
class YLBarcodeReaderViewModel(application: Application) : AndroidViewModel(application) {

    enum class State {
        Init,
        BarcodeReaderReady,
    }

    private val _state = MutableStateFlow(
        if (hasCameraPermission()) State.BarcodeReaderReady else State.Init
    )
    val state: StateFlow<State> = _state.asStateFlow()

    private val _isOnLightButton = MutableStateFlow(false)
    val isOnLightButton: StateFlow<Boolean> = _isOnLightButton.asStateFlow()

    /**
     * Called with the answer to the camera permission request.
     */
    fun onCameraPermissionResult(granted: Boolean) {
        _state.value = if (granted) State.BarcodeReaderReady else State.Init
    }

    /**
     * Records the torch state the camera reports (the screen hands it to the camera binding as
     * its history-click callback).
     */
    fun onFinishScan(isLight: Boolean) {
        _isOnLightButton.value = isLight
    }

    /**
     * A code read for the reader's [requestCode]: it goes into the reading history, which outlives
     * the reader (the screen hands this to the camera binding as its light-click callback).
     */
    fun onClickBarcodeHistory(requestCode: Int, code: String) {
        val component = (getApplication<Application>() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val repository = component.barcodeReaderHistoryRepositoryProvider.get() as YLBarcodeReaderHistoryRepository
        runBlocking { repository.save(code) }
    }

    /**
     * Switches the torch of the bound [camera] to the other state than the one recorded.
     */
    fun onToggleLight(camera: Camera) {
        camera.cameraControl.enableTorch(!_isOnLightButton.value)
    }

    fun getLightButtonInfo(isOnLightButton: Boolean): LightButtonInfo {
        val context = getApplication<Application>()
        return if (isOnLightButton) {
            LightButtonInfo(
                context.getColor(R.color.barcode_reader_light_on_icon_color),
                context.getColor(R.color.barcode_reader_light_on_icon_back_color),
                1f,
            )
        } else {
            LightButtonInfo(
                context.getColor(R.color.barcode_reader_light_off_icon_color),
                context.getColor(R.color.barcode_reader_light_off_icon_back_color),
                0.5f,
            )
        }
    }

    private fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(
            getApplication(),
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
}
