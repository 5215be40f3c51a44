package li.yapp.sdk.features.barcode.presentation.view

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.factory.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel
import li.yapp.stub.camera.CameraStandIn

/**
 * The barcode / QR reader: asks for the camera, reads the code in the camera's frame, keeps it in
 * the reading history and hands it back to the screen that opened the reader.
 */
class YLBarcodeReaderActivity : AppCompatActivity() {

    companion object {
        /** The code read, in the result intent. */
        const val EXTRA_RESULT = "BARCODE_READER_RESULT"
    }

    val viewModel: YLBarcodeReaderViewModel by viewModels()

    private lateinit var permissionManager: PermissionManager
    private var reading = false

    private val repository: YLBarcodeReaderHistoryRepository by lazy {
        @Suppress("UNCHECKED_CAST")
        val component = (application as GeneratedComponentManager<Any>).generatedComponent() as AppComponent
        component.barcodeReaderHistoryRepositoryProvider.get() as YLBarcodeReaderHistoryRepository
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_reader)
        permissionManager = PermissionManager(this, lifecycle)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    if (state == YLBarcodeReaderViewModel.State.BarcodeReaderReady) read()
                }
            }
        }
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

    private fun read() {
        if (reading) return
        reading = true
        val status = requireViewById<TextView>(R.id.barcode_reader_status)
        lifecycleScope.launch {
            val frame = withContext(Dispatchers.IO) { runCatching { CameraStandIn.takeFrame(this@YLBarcodeReaderActivity) }.getOrNull() }
            if (frame == null) {
                status.setText(R.string.barcode_reader_no_camera)
                reading = false
                return@launch
            }
            requireViewById<ImageView>(R.id.barcode_reader_preview).setImageBitmap(frame)
            val code = withContext(Dispatchers.Default) { CodeAnalyzer.decode(frame) }
            if (code == null) {
                status.setText(R.string.barcode_reader_no_code)
                reading = false
                return@launch
            }
            repository.save(code)
            // The older screens (stamp card, forms) read the code and its validity under their keys.
            setResult(
                RESULT_OK,
                Intent().putExtra(EXTRA_RESULT, code)
                    .putExtra("INTENT_RESULT_BARCODE", code)
                    .putExtra("EX_IS_VALID_BARCODE", true),
            )
            finish()
        }
    }
}
