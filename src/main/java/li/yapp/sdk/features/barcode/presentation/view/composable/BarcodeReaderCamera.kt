package li.yapp.sdk.features.barcode.presentation.view.composable

import android.content.Context
import android.util.Log
import android.util.Size
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.ui.unit.Density
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import li.yapp.sdk.features.barcode.presentation.view.CodeAnalyzer
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel
import java.util.concurrent.Executors

private const val TAG = "BarcodeReaderCamera"

/**
 * The camera preview of the reader, filling the window; it is animated by the screen's
 * Crossfade, so it draws into a TextureView (the compatible mode).
 */
internal fun createCameraPreview(
    context: Context,
    windowSize: Size,
    onCameraPreviewCreated: (PreviewView) -> Unit,
): PreviewView = PreviewView(context).apply {
    layoutParams = ViewGroup.LayoutParams(windowSize.width, windowSize.height)
    implementationMode = PreviewView.ImplementationMode.COMPATIBLE
    scaleType = PreviewView.ScaleType.FILL_CENTER
    onCameraPreviewCreated(this)
}

/**
 * Binds the preview and a code analysis to the back camera once the reader is ready (the camera
 * provider is ready before the screen shows). Each code read goes to [onCodeRead] with the
 * [requestCode], on the analysis thread; then the analysis stops and the reader finishes with it.
 * The camera's torch state goes to [onTorchState]. Returns the bound camera, or null when nothing
 * was bound.
 */
internal fun bindBarcodeReader(
    state: YLBarcodeReaderViewModel.State,
    density: Density,
    context: Context,
    previewView: PreviewView,
    frameLayout: CaptureFrameLayout,
    onCameraPreviewCreated: (Camera) -> Unit,
    requestCode: Int,
    windowSize: Size,
    lifecycleOwner: LifecycleOwner,
    onCodeRead: (Int, String) -> Unit,
    onFinishReader: (String?) -> Unit,
    onTorchState: (Boolean) -> Unit,
    isLoading: Boolean,
): Camera? {
    if (state != YLBarcodeReaderViewModel.State.BarcodeReaderReady || isLoading) return null
    val cameraProvider = ProcessCameraProvider.getInstance(context).get()
    // The screen binds again once it holds the preview view: the reader bound to this view goes on.
    val bound = previewView.tag as? Pair<*, *>
    if (bound != null && cameraProvider.isBound(bound.second as Preview)) return bound.first as Camera
    val preview = Preview.Builder().build()
    preview.surfaceProvider = previewView.surfaceProvider
    val analysis = ImageAnalysis.Builder()
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .build()
    val mainExecutor = ContextCompat.getMainExecutor(context)
    analysis.setAnalyzer(Executors.newSingleThreadExecutor(), CodeAnalyzer { code ->
        analysis.clearAnalyzer()
        onCodeRead(requestCode, code)
        mainExecutor.execute { onFinishReader(code) }
    })
    cameraProvider.unbindAll()
    val camera = try {
        cameraProvider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
    } catch (e: IllegalArgumentException) {
        // No back camera on this device.
        Log.w(TAG, "no camera to read with", e)
        return null
    }
    camera.cameraInfo.torchState.observe(lifecycleOwner) { torch -> onTorchState(torch == TorchState.ON) }
    previewView.tag = camera to preview
    return camera
}

/** Switches the torch of the bound camera. */
internal fun enableTorch(camera: Camera, isOn: Boolean) {
    camera.cameraControl.enableTorch(isOn)
}
