package li.yapp.sdk.features.barcode.presentation.view

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreen
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel

/**
 * The barcode / QR reader: asks for the camera, shows the reader screen over the camera's preview
 * once the camera provider is ready, keeps the code read in the reading history and hands it back
 * to the screen that opened the reader.
 */
class YLBarcodeReaderActivity : AppCompatActivity() {

    companion object {
        /** The code read, in the result intent. */
        const val EXTRA_RESULT = "BARCODE_READER_RESULT"
    }

    val viewModel: YLBarcodeReaderViewModel by viewModels()

    private lateinit var permissionManager: PermissionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionManager = PermissionManager(this, lifecycle)

        val cameraProvider = ProcessCameraProvider.getInstance(this)
        cameraProvider.addListener({
            if (isFinishing || isDestroyed) return@addListener
            setContent {
                BarcodeReaderScreen(
                    requestCode = 0,
                    showLightButton = true,
                    // The history is the screen that opens the reader.
                    onClickBarcodeHistory = { finishActivity(null) },
                    onFinish = ::finishActivity,
                    viewModel = viewModel,
                )
            }
        }, ContextCompat.getMainExecutor(this))
        if (viewModel.state.value == YLBarcodeReaderViewModel.State.Init) requestCamera()
    }

    private fun requestCamera() {
        val camera = listOf(PermissionManager.Permission.CAMERA)
        if (permissionManager.checkPermissionStates(this, camera).allGranted) {
            viewModel.onCameraPermissionResult(true)
            return
        }
        permissionManager.requestPermissions(camera) { result ->
            viewModel.onCameraPermissionResult(result.allGranted)
            // Without the camera there is nothing to read.
            if (!result.allGranted) finish()
        }
    }

    /** Ends the reader; a code read (already in the history) goes back to the screen that opened it. */
    fun finishActivity(result: String?) {
        if (!result.isNullOrEmpty()) {
            // The older screens (stamp card, forms) read the code and its validity under their keys.
            setResult(
                RESULT_OK,
                Intent().putExtra(EXTRA_RESULT, result)
                    .putExtra("INTENT_RESULT_BARCODE", result)
                    .putExtra("EX_IS_VALID_BARCODE", true),
            )
        }
        finish()
    }
}
