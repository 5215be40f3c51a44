/*
 * Shows a live camera preview with a selectable photo frame on top, lets the user take a picture
 * or pick one from the gallery, then composes the framed image, saves it and offers it for
 * sharing. The fragment builds its view model, owns a background HandlerThread, and uses YLCamera2
 * to drive capture through callbacks. It exposes the texture, the ImageReader surface, the preview
 * size and the sensor orientation to YLCamera2, and receives captured frames through the
 * ImageReader listener. onResume must start the thread and open the camera before any capture, and
 * onPause must close the camera before the thread is stopped. The view model calls back into the
 * fragment for mode changes, capture, camera switching, saving, rotation and list scrolling.
 */
package li.yapp.sdk.view.fragment

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.ImageReader
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.util.Log
import android.util.Size
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.R
import li.yapp.sdk.analytics.YLAnalytics
import li.yapp.sdk.core.presentation.extension.makeRequestErrorSnackbar
import li.yapp.sdk.databinding.CellPhotoFrameBinding
import li.yapp.sdk.databinding.FragmentPhotoFrameBinding
import li.yapp.sdk.helper.YLPermissionHelper
import li.yapp.sdk.model.api.YLRetrofitModule
import li.yapp.sdk.model.data.YLPhotoFrameCell
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.repository.fragment.YLPhotoFrameRemoteDataSource
import li.yapp.sdk.repository.fragment.YLPhotoFrameRepository
import li.yapp.sdk.support.YLCamera2
import li.yapp.sdk.usecase.fragment.YLPhotoFrameUseCase
import li.yapp.sdk.util.UriUtil
import li.yapp.sdk.util.YLFileUtil
import li.yapp.sdk.view.dialog.YLMessageDialog
import li.yapp.sdk.view.helper.YLFragmentNavigator
import li.yapp.sdk.viewmodel.fragment.YLPhotoFrameViewModel
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import kotlin.math.max
import kotlin.math.min

class YLPhotoFrameFragment : Fragment(), YLPhotoFrameViewModel.CallBack, YLCamera2.CallBack {

    companion object {
        /**
         * Request code checked in onActivityResult to recognize the result of the image-picking
         * activity.
         */
        const val FLAG_RESULT_SELECT_IMAGE = 10000
        private val TAG = YLPhotoFrameViewModel::class.java.simpleName

        /**
         * The URL is stored under the same key that onActivityCreated reads back into the view
         * model.
         */
        fun newInstance(requestUrl: String) = YLPhotoFrameFragment().apply {
            arguments = Bundle().apply {
                putString("BUNDLE_REQUEST_URL", requestUrl)
            }
        }
    }

    private lateinit var binding: FragmentPhotoFrameBinding

    /**
     * Built once, on first access, from the remote data source, then the repository and the use
     * case. If the fragment has no activity at that moment, the lazy value stays null for the
     * fragment's lifetime, so every use goes through a safe call.
     */
    private val viewModel: YLPhotoFrameViewModel? by lazy {
        activity?.let { activity ->
            val navigator = YLFragmentNavigator(fragment = this)
            val dataSource = YLPhotoFrameRemoteDataSource(YLRetrofitModule.provideYLService(activity.application))
            val repository = YLPhotoFrameRepository(dataSource)
            val useCase = YLPhotoFrameUseCase(repository)
            ViewModelProvider(this, YLPhotoFrameViewModel.Factory(activity.application, navigator, useCase))
                .get(YLPhotoFrameViewModel::class.java)
        }
    }

    private val adapter by lazy { YLPhotoFrameAdapter() }

    /**
     * Created in onResume and stopped in onPause; its looper backs backgroundHandler, which
     * carries camera callbacks and image-available events.
     */
    private var backgroundThread: HandlerThread? = null
    override var backgroundHandler: Handler? = null
    private val camera = YLCamera2(this)
    private var imageReader: ImageReader? = null

    /**
     * Read by isDimensionSwapped and used to rotate captured frames; setUpCamera sets it from the
     * camera characteristics, defaulting to 0.
     */
    override var sensorOrientation = 0
    /**
     * Assigned in setUpCamera; configureTransform and createdCameraPreviewSession read it, so a
     * camera must be set up before either runs.
     */
    override lateinit var previewSize: Size

    /**
     * Id of the camera currently in use. An empty string means no camera has been set up yet,
     * which makes openCamera run full discovery instead of reopening one id.
     */
    private var cameraId = ""
    /**
     * Front and back ids each hold the first matching camera seen during discovery and stay empty
     * when no such lens exists.
     */
    private var frontCameraId = ""
    private var backCameraId = ""

    private var autoFocusSupported = false
    /**
     * Starts as the physical display size and may be reduced in onActivityCreated; it caps the
     * preview size and sets the trimming move threshold.
     */
    private val displaySize = Point()

    private val cameraPermissions = listOf(YLPermissionHelper.Permission.CAMERA)
    private val storagePermissions = listOf(YLPermissionHelper.Permission.WRITE_EXTERNAL_STORAGE)

    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(
            texture: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            // Opening is deferred until the texture exists, because the preview needs its final
            // width and height.
            openCamera(width, height)
        }

        override fun onSurfaceTextureSizeChanged(
            texture: SurfaceTexture,
            width: Int,
            height: Int
        ) {
            // Returning true lets the system release the SurfaceTexture itself.
            configureTransform(width, height)
        }

        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture) = true

        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) = Unit
    }

    /**
     * Runs on backgroundHandler. It decodes the JPEG bytes of the newest image, rotates them by
     * sensorOrientation, and mirrors them when the front camera is in use. It then takes a square
     * from the top-left corner. Example: a 4000x3000 capture gives toneScale max(0.75, 1) = 1 and
     * cropPix 3000, so a 3000x3000 region is cut from the rotated bitmap.
     */
    private val imageAvailableListener = ImageReader.OnImageAvailableListener { reader ->
        // 最新のフレームのイメージ化を取得
        val bitmap = reader.acquireNextImage()?.use { image ->
            val buffer = image.planes[0].buffer
            // use closes the Image after copying, which frees a slot in the reader's two-image
            // buffer. The listener returns early when no image is available.
            val bytes = ByteArray(buffer.remaining())
            buffer.get(bytes)

            // 高品質のビットマップ
            var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

            // 画面回転向き補正
            val cameraIsBack = cameraId == backCameraId
            val width = bitmap.width
            val height = bitmap.height
            val matrix = Matrix()
            matrix.postRotate(sensorOrientation.toFloat())
            if (!cameraIsBack) {
                matrix.postScale(-1f, 1f) // 鏡のように調整
            }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)

            // スケール調整
            val toneScale = max(height.toFloat() / width, height.toFloat() / height)
            val cropPix = min(width, height)
            val scaleMatrix = Matrix().apply {
                postScale(toneScale, toneScale)
            }
            Bitmap.createBitmap(bitmap, 0, 0, cropPix, cropPix, scaleMatrix, true)
        } ?: return@OnImageAvailableListener

        // View updates must run on the UI thread. Unlocking focus here ends the lockFocus sequence
        // that takePicture may have started.
        activity?.runOnUiThread {
            // まわりカバー用画像の大きさ調整
            binding.trimmingPreview.setSize(binding.picturePreview.width, binding.picturePreview.width)
            binding.trimmingPreview.setImageBitmap(bitmap)

            viewModel?.changeMode(isCameraMode = false)
            camera.unlockFocus()
        }
    }

    /**
     * Filled from dimension resources in onActivityCreated, then used by scrollList and the item
     * decoration.
     */
    private var cellImageSize = 0
    private var cellMargin = 0

    /**
     * @see Fragment.onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // カメラ起動権限確認
        val hasPermission = context?.let { YLPermissionHelper.hasPermissions(it, cameraPermissions) } == true
        // Only requests the permission here; the answer arrives in onRequestPermissionsResult,
        // which closes the screen if the camera is refused.
        if (!hasPermission) {
            YLPermissionHelper.requestPermissions(this, cameraPermissions, true)
        }

        // カメラの準備
        camera.createCallBack()
    }

    /**
     * @see Fragment.onCreateView
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentPhotoFrameBinding.inflate(
        inflater, container, false
    ).also {
        binding = it
    }.root

    /**
     * @see Fragment.onActivityCreated
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Sets up the horizontal frame list and links the view model to this fragment, and only
        // then runs the display-size adjustment that depends on the laid-out activity.
        binding.lifecycleOwner = viewLifecycleOwner
        // Frameリストのレイアウト
        binding.frameList.adapter = adapter
        binding.frameList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        cellImageSize = resources.getDimension(R.dimen.photo_frame_list_cell_image_size).toInt()
        cellMargin = resources.getDimension(R.dimen.photo_frame_list_cell_margin).toInt()
        binding.frameList.addItemDecoration(SpaceItemDecoration(cellMargin))

        viewModel?.let { viewModel ->
            viewModel.callBack = this
            arguments?.let { arguments ->
                viewModel.requestUrl = arguments.getString("BUNDLE_REQUEST_URL")
            }
            // Each non-null emission replaces the whole list and redraws it; a null emission
            // leaves the current cells unchanged.
            viewModel.cells.observe(viewLifecycleOwner, Observer { cells ->
                if (cells != null) {
                    adapter.cells.clear()
                    adapter.cells.addAll(cells)
                    adapter.notifyDataSetChanged()
                }
            })
        }

        binding.viewModel = viewModel

        // フラグメント上で戻るを実行
        binding.root.isFocusableInTouchMode = true
        // Back presses are consumed only on ACTION_UP so the view model sees one event per press;
        // all other keys fall through.
        binding.root.setOnKeyListener { _, keyCode, event ->
            when {
                event.action != KeyEvent.ACTION_UP -> false
                keyCode != KeyEvent.KEYCODE_BACK -> false
                else -> {
                    viewModel?.onKey()
                    true
                }
            }
        }

        // 画面サイズを取得
        activity?.let { activity ->
            activity.windowManager.defaultDisplay.getSize(displaySize)

            // 端末サイズが小さい場合の調整
            val deviceHeight = displaySize.y
            val density = activity.resources.displayMetrics.density
            // The height minus the width, both in dp, is compared with 232. Example: 1080x1776 px
            // at density 3 gives 592 - 360 = 232, so the width becomes 1080 - 96 = 984 and the
            // height becomes 984 / 1080 * 1776 = 1618.
            if (232 >= (displaySize.y.toFloat() / density) - (displaySize.x.toFloat() / density)) {
                val width = displaySize.x - (32 * density).toInt()
                displaySize.set(width, (width / displaySize.x.toFloat() * displaySize.y).toInt())
                viewModel?.previewIconLeftMargin?.setValue(resources.getDimension(R.dimen.photo_frame_preview_icon_margin_inner))
            }
            binding.cameraPreview.setDisplaySize(displaySize)
            // 残りの領域にoverlayで見えないようにする
            binding.overlayImage.layoutParams = binding.overlayImage.layoutParams.apply {
                // Uses the original device height, before any reduction, minus the square preview
                // side and the action bar height, so the overlay covers the area below the
                // preview.
                height = deviceHeight - displaySize.x - resources.getDimension(R.dimen.photo_frame_action_bar_height).toInt()
            }

            // 画像移動基準をセット
            binding.trimmingPreview.setThresholdMovement(displaySize.x / 2)
        }
    }

    /**
     * @see Fragment.onRequestPermissionsResult
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 10 is handled here; every other code goes to the superclass.
        when (requestCode) {
            10 -> {

                // 画面を参照しているためアクティビティがない場合処理を続けない
                val activity = activity ?: return

                // カメラ(主たる処理)
                val hasCameraPermission = permissions.any { it == YLPermissionHelper.Permission.CAMERA.value }
                // When the result concerns the camera, it ends handling whether granted or not; a
                // refusal shows a dialog whose OK closes the activity.
                if (hasCameraPermission) {
                    // 許可がない場合メッセージを表示、終了
                    if (!YLPermissionHelper.isGranted(grantResults)) {
                        YLPermissionHelper.showMessageDialog(
                            activity,
                            childFragmentManager,
                            message = getString(R.string.photo_frame_message_not_found_camera_permission),
                            positiveClickListener = View.OnClickListener { this@YLPhotoFrameFragment.activity?.finish() }
                        )
                    }
                    return
                }

                // 外部ストレージ(Android 9 以下)
                val hasWriteExternalStoragePermission =
                    permissions.any { it == YLPermissionHelper.Permission.WRITE_EXTERNAL_STORAGE.value }
                // A granted storage permission resumes the save started in saveAndShare through
                // the view model; a refusal only shows a message.
                if (hasWriteExternalStoragePermission) {
                    // 許可がない場合メッセージを表示、終了
                    if (!YLPermissionHelper.isGranted(grantResults)) {
                        YLPermissionHelper.showMessageDialog(
                            activity,
                            childFragmentManager,
                            message = getString(R.string.common_message_not_found_storage_permission)
                        )
                    } else {
                        // 許可があった場合保存処理を続行
                        viewModel?.callBackSaveAndShare()
                    }
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * @see Fragment.onResume
     */
    override fun onResume() {
        // Loads the shutter sound and reloads the view model data first. It then starts the
        // background thread before opening the camera, because openCamera and the ImageReader
        // listener post to backgroundHandler.
        super.onResume()

        camera.loadShutterSound()

        viewModel?.reloadData()

        // カメラのセッティング
        backgroundThread = HandlerThread("CameraBackground").also { it.start() }
        backgroundHandler = Handler(backgroundThread!!.looper)
        // After returning from pause the texture may still be available, so the camera is opened
        // at once; otherwise opening waits for the listener.
        if (binding.cameraPreview.isAvailable) {
            openCamera(binding.cameraPreview.width, binding.cameraPreview.height)
        } else {
            binding.cameraPreview.surfaceTextureListener = surfaceTextureListener
        }
    }

    /**
     * @see Fragment.onPause
     */
    override fun onPause() {
        // カメラの削除
        camera.releaseShutterSound()
        // The camera and reader are closed before the thread quits, so no further callbacks are
        // posted to a dead looper.
        closeCamera()

        // quitSafely lets already queued messages finish, and join waits for the thread to end
        // before the handler is cleared. An interruption is reported as a camera setup error,
        // which finishes the activity.
        backgroundThread?.quitSafely()
        try {
            backgroundThread?.join()
            backgroundThread = null
            backgroundHandler = null
        } catch (e: InterruptedException) {
            catchExceptionInitCamera(e)
        }

        super.onPause()
    }

    /**
     * @see Fragment.onActivityResult
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            FLAG_RESULT_SELECT_IMAGE -> {
                // A cancelled picker is ignored silently; a result with no URI shows an error that
                // keeps the screen open.
                if (resultCode != Activity.RESULT_OK) {
                    return
                }
                if (data == null || data.data == null) {
                    showErrorDialog(
                        messageId = R.string.common_message_get_image_error,
                        exception = RuntimeException("画像の取得に失敗しました"),
                        needFinish = false
                    )
                    return
                }

                context?.let { context ->
                    val bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, data.data)

                    // Exif情報の回転を適応 ,EXIF ORIENTATION
                    context.contentResolver.openInputStream(data.data!!).let {
                        val exifInterface = ExifInterface(BufferedInputStream(it))
                        val orientation = exifInterface.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL
                        )

                        // The EXIF orientation is mapped to a clockwise angle. Transverse and
                        // transpose share the 90 and 270 angles, and a vertical flip is treated as
                        // 180; the mirror part of these tags is not applied.
                        val angle = when (orientation) {
                            ExifInterface.ORIENTATION_ROTATE_90,
                            ExifInterface.ORIENTATION_TRANSVERSE -> 90
                            ExifInterface.ORIENTATION_ROTATE_180,
                            ExifInterface.ORIENTATION_FLIP_VERTICAL -> 180
                            ExifInterface.ORIENTATION_ROTATE_270,
                            ExifInterface.ORIENTATION_TRANSPOSE -> 270
                            else -> 0
                        }

                        // 画像の回転
                        val width = bitmap.width
                        val height = bitmap.height
                        val matrix = Matrix().apply { postRotate(angle.toFloat()) }
                        val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)

                        // 画像の大きさをプレビューに合わせた調整
                        val preview = binding.picturePreview
                        val trimming = binding.trimmingPreview
                        trimming.layoutParams = trimming.layoutParams.apply {
                            this.width = rotatedBitmap.width
                            this.height = rotatedBitmap.height
                        }
                        trimming.setImageBitmap(rotatedBitmap)
                        // The shorter side of the image is scaled to match the preview. Example: a
                        // 3000x4000 portrait image with a 1080 px wide preview gives scale 0.36
                        // and size 1080x1440, then it is centered vertically within the preview
                        // height.
                        val isVerticalLongAxis = rotatedBitmap.height > rotatedBitmap.width
                        val previewSize = if (isVerticalLongAxis) preview.width else preview.height
                        var btmpSize = if (isVerticalLongAxis) rotatedBitmap.width else rotatedBitmap.height
                        if (previewSize != btmpSize) {
                            val scale = previewSize / btmpSize.toFloat()
                            trimming.setSize((rotatedBitmap.width * scale).toInt(), (rotatedBitmap.height * scale).toInt())
                        }
                        if (isVerticalLongAxis) {
                            trimming.moveVerticalCenter(preview.height)
                        } else {
                            trimming.moveHorizontalCenter(preview.width)
                        }

                        // Leaving camera mode shows the picked image in place of the live preview.
                        viewModel?.changeMode(isCameraMode = false)
                    }
                }
            }
        }
    }

    /**
     * The reader is nulled after closing so that the surface property reports no surface until
     * setUpCamera builds a new reader.
     */
    private fun closeCamera() {
        camera.closeCamera()
        imageReader?.close()
        imageReader = null
    }

    /**
     * Runs setUpCamera for every camera id to record the first front and first back ids; each pass
     * overwrites the shared fields. It then runs setUpCamera again for the back camera so that it
     * is the one left configured, and reports front-camera support. If no back camera was found,
     * the last camera listed stays configured.
     */
    private fun setUpCameraOutputs(width: Int, height: Int) {
        val activity = activity ?: return
        val manager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        for (cameraId in manager.cameraIdList) {
            setUpCamera(width, height, cameraId)
        }
        if (backCameraId.isNotEmpty()) {
            setUpCamera(width, height, backCameraId)
            viewModel?.updateFrontCameraSupported(frontCameraId.isNotEmpty())
        }
    }

    @Suppress("DEPRECATION")
    private fun setUpCamera(width: Int, height: Int, cameraId: String) {
        val activity = activity ?: return
        val manager = activity.getSystemService(Context.CAMERA_SERVICE)
        Objects.requireNonNull(manager, "null cannot be cast to non-null type android.hardware.camera2.CameraManager");

        var exception: Exception? = null
        try {
            manager as CameraManager
            val characteristics = manager.getCameraCharacteristics(cameraId)

            // オートフォーカスの使用可否確認
            val modes = characteristics[CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES]
            // Autofocus counts as supported unless the modes are missing, empty, or only
            // AF_MODE_OFF. takePicture uses this flag to choose between lockFocus and direct
            // capture.
            autoFocusSupported = !(modes == null || modes.isEmpty() || modes.size == 1 && modes[0] == CameraCharacteristics.CONTROL_AF_MODE_OFF)

            // Without lens facing or a stream configuration map, the method returns before
            // creating the reader or setting the id.
            val facing = characteristics[CameraCharacteristics.LENS_FACING] ?: return
            val map =
                characteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP] ?: return
            // Captures use the largest JPEG output size by area. The reader holds at most two
            // images, and its events go to backgroundHandler, so that handler must exist before
            // this runs.
            val largest = Collections.max(Arrays.asList(*map.getOutputSizes(ImageFormat.JPEG)), YLCamera2.CompareSizesByArea())
            imageReader = ImageReader.newInstance(largest.width, largest.height, ImageFormat.JPEG, /*maxImages*/2).apply {
                setOnImageAvailableListener(imageAvailableListener, backgroundHandler)
            }

            // プレビュー向きの調整
            val rotation = activity.windowManager.defaultDisplay.rotation
            sensorOrientation = characteristics[CameraCharacteristics.SENSOR_ORIENTATION] ?: 0
            val swappedDimensions = isDimensionSwapped(rotation)

            // プレビュー幅高さ
            val rotatedPreviewWidth = if (swappedDimensions) height else width
            val rotatedPreviewHeight = if (swappedDimensions) width else height
            var maxPreviewWidth = if (swappedDimensions) displaySize.y else displaySize.x
            var maxPreviewHeight = if (swappedDimensions) displaySize.x else displaySize.y
            if (maxPreviewWidth > 1920) maxPreviewWidth = 1920
            if (maxPreviewHeight > 1080) maxPreviewHeight = 1080
            previewSize = YLCamera2.chooseOptimalSize(
                map.getOutputSizes(SurfaceTexture::class.java),
                rotatedPreviewWidth, rotatedPreviewHeight,
                maxPreviewWidth, maxPreviewHeight,
                largest
            )

            // ライトの有無
            camera.flashSupport = characteristics[CameraCharacteristics.FLASH_INFO_AVAILABLE] ?: false

            // カメラのサポートの有無
            if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                // Only the first camera of each facing is kept, so repeated discovery passes do
                // not change the stored ids.
                if (frontCameraId.isEmpty()) frontCameraId = cameraId
            } else {
                if (backCameraId.isEmpty()) backCameraId = cameraId
            }

            // Set last, so it changes only after a pass finishes without returning early or
            // throwing.
            this.cameraId = cameraId
        } catch (e: CameraAccessException) {
            exception = e
        } catch (e: NullPointerException) {
            exception = e
        } finally {
            // Reported in finally so that both caught exception types lead to the same dialog,
            // which finishes the activity.
            exception?.let {
                catchExceptionInitCamera(it)
            }
        }
    }

    /**
     * Returns true when the display rotation and the sensor orientation differ by a quarter turn.
     * Example: ROTATION_0 with a sensor at 90 means swapped; ROTATION_90 with a sensor at 90 does
     * not. Any other rotation value is only logged.
     */
    private fun isDimensionSwapped(displayRotation: Int): Boolean {
        var swappedDimensions = false
        when (displayRotation) {
            Surface.ROTATION_0, Surface.ROTATION_180 -> {
                if (sensorOrientation == 90 || sensorOrientation == 270) {
                    swappedDimensions = true
                }
            }
            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                if (sensorOrientation == 0 || sensorOrientation == 180) {
                    swappedDimensions = true
                }
            }
            else -> Log.e(TAG, "カメラが傾いている: $displayRotation")
        }
        return swappedDimensions
    }

    /**
     * Maps the preview buffer onto the TextureView. In the 90 and 270 rotations, the buffer
     * rectangle, which holds the preview height by width, is centered on the view and fitted to
     * it. It is then scaled to fill and rotated by 90 * (rotation - 2), which is -90 for
     * ROTATION_90 and 90 for ROTATION_270. ROTATION_180 only rotates by 180 degrees; ROTATION_0
     * leaves an identity matrix.
     */
    private fun configureTransform(viewWidth: Int, viewHeight: Int) {
        val activity = activity ?: return
        val rotation = activity.windowManager.defaultDisplay.rotation
        val matrix = Matrix()
        val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        val bufferRect = RectF(0f, 0f, previewSize.height.toFloat(), previewSize.width.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            val scale = max(
                viewHeight.toFloat() / previewSize.height,
                viewWidth.toFloat() / previewSize.width
            )
            matrix.postScale(scale, scale, centerX, centerY)
            matrix.postRotate(90f * (rotation - 2), centerX, centerY)
        } else if (Surface.ROTATION_180 == rotation) {
            matrix.postRotate(180f, centerX, centerY)
        }
        binding.cameraPreview.setTransform(matrix)
    }

    private fun openCamera(width: Int, height: Int) {

        // The work is posted to the calling thread's looper, so it runs after the current callback
        // returns. It stops when the fragment has no context or the camera permission is missing.
        android.os.Handler().post {

            // アクティビティがない場合、権限がない場合,処理を続行しない
            val context = context ?: return@post
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                return@post
            }

            // ImageViewはプレビューを通常に戻す
            viewModel?.frameVisibility?.setValue(View.VISIBLE)

            // プレビューの大きさを調整
            if (cameraId.isEmpty()) {
                // 初カメラ
                setUpCameraOutputs(width, height)
            } else {
                // カメラの変更を実行
                closeCamera()
                setUpCamera(width, height, cameraId)
            }
            configureTransform(width, height)

            var exception: java.lang.Exception? = null
            try {
                // If YLCamera2 does not report itself locked, a timeout error is reported instead
                // of opening, and the dialog finishes the activity. Opening also stops silently
                // when no state callback exists.
                if (!camera.isLocked()) {
                    exception = RuntimeException("カメラの準備がタイムアウトしました")
                } else {
                    val manager = context.getSystemService(Context.CAMERA_SERVICE)
                    Objects.requireNonNull(manager, "null cannot be cast to non-null type android.hardware.camera2.CameraManager");

                    (manager as CameraManager).openCamera(cameraId, camera.stateCallback ?: return@post, backgroundHandler)
                }
            } catch (e: CameraAccessException) {
                exception = e
            } catch (e: InterruptedException) {
                exception = e
            } finally {
                exception?.let { catchExceptionInitCamera(it) }
            }
        }
    }

    /**
     * Sends the image through a chooser together with the text, giving read access to the
     * receiver; the MIME type is resolved from the content URI.
     */
    private fun shareImage(uri: Uri, text: String) {
        val activity = activity ?: return

        val intent = Intent()
        intent.putExtra(Intent.EXTRA_TEXT, text)
        intent.action = Intent.ACTION_SEND
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = activity.contentResolver.getType(uri)

        startActivity(Intent.createChooser(intent, activity.getString(R.string.common_title_share_menu)))
    }

    /**
     * Renders the preview's background and then its content into an ARGB bitmap the size of the
     * view. The bitmap is written as a JPEG at quality 100 twice. One copy goes to the pictures
     * collection through UriUtil. The other goes to cache/images, and that cache file is the one
     * whose FileProvider URI is returned for sharing. The method returns null when the fragment
     * has no context.
     */
    private fun savePicture(): Uri? {
        val filename = YLFileUtil.getDefaultImageFileName()
        var uri: Uri? = null

        // viewを画像化する
        val preview = binding.picturePreview
        val bitmap = Bitmap.createBitmap(preview.width, preview.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        preview.background?.draw(canvas)
        preview.draw(canvas)

        // 写真フォルダへ保存
        UriUtil.createPicturesFile(
            requireContext(),
            filename,
            "image/jpeg"
        ) {
            context?.apply {
                contentResolver?.openOutputStream(it, "w")?.use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                }
            }
        }

        // シェア用にuriを取得
        context?.apply {
            // ファイルのパスを決める
            val file = File(File(cacheDir, "images"), filename)
            // The images folder in the cache may not exist on first use, so it is created before
            // the file is written.
            if (!file.parentFile.exists()) {
                file.parentFile.mkdirs()
            }

            // ファイルを書き出し
            FileOutputStream(file).use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }

            uri = FileProvider.getUriForFile(this, getString(R.string.fileProvider_authorities), file)
        }

        return uri
    }

    /* =========================================================
     * プレビュー関係
     = =========================================================*/
    override val texture: SurfaceTexture? get() = binding.cameraPreview.surfaceTexture

    override val surface: Surface? get() = imageReader?.surface

    /**
     * Runs on the UI thread because YLCamera2 may call it from elsewhere. Outside landscape, the
     * preview width and height are passed in swapped order to match a portrait view.
     */
    override fun createdCameraPreviewSession() {
        activity?.runOnUiThread {
            when (resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    binding.cameraPreview.setAspectRatio(previewSize.width, previewSize.height)
                }
                else -> {
                    binding.cameraPreview.setAspectRatio(previewSize.height, previewSize.width)
                }
            }
        }
    }

    override val rotation: Int get() = activity?.windowManager?.defaultDisplay?.rotation ?: 0

    override fun catchExceptionInitCamera(exception: Exception) {
        showErrorDialog(
            messageId = R.string.common_message_camera_setting_error,
            exception = exception,
            needFinish = true
        )
    }

    /**
     * Capture errors keep the screen open, unlike setup errors, which finish the activity.
     */
    override fun catchExceptionTakePicture(exception: Exception) {
        showErrorDialog(
            messageId = R.string.common_message_take_picture_error,
            exception = exception,
            needFinish = false
        )
    }

    /* =========================================================
     * viewmodelからの呼び出し
     * =========================================================*/
    override fun showErrorSnackbar() {
        val view = view ?: return
        val activity = activity ?: return

        // The snackbar's action retries by reloading the view model data. Nothing is shown when
        // the view or activity is gone.
        activity.makeRequestErrorSnackbar(view, listener = View.OnClickListener { viewModel?.reloadData() })?.show()
    }

    /**
     * Opening resets the trimming position; closing does nothing.
     */
    override fun changeMode(isOpen: Boolean) {
        when (isOpen) {
            true -> {
                // トリミングを元に戻す
                binding.trimmingPreview.resetPosition()
            }
            false -> Unit
        }
    }

    override fun sendScreen(screenName: String, label: String?) {
        activity?.let { YLAnalytics.sendScreenTrackingForPhotoFrame(it, screenName, label) }
    }

    override fun sendEventLibrary(analytics: YLAnalyticsEvent) {
        activity?.let { YLAnalytics.sendEventForPhotoFrameLibrary(it, analytics.category, analytics.label) }
    }

    /**
     * The analytics event is sent first. With autofocus, capture waits for focus to lock, and the
     * ImageReader listener unlocks it afterwards.
     */
    override fun takePicture(analytics: YLAnalyticsEvent) {
        activity?.let { YLAnalytics.sendEventForPhotoFrameTakePicture(it, analytics.category, analytics.label) }

        if (autoFocusSupported) {
            // オートフォーカスを使う場合、はじめにフォーカス、その後画像を生成する
            camera.lockFocus()
        } else {
            camera.captureStillPicture()
        }
    }

    override fun changeCamera() {
        // Any camera other than the back one switches to the back camera. If no front camera was
        // found, the id becomes empty, so openCamera runs full discovery again and ends on the
        // back camera.
        cameraId = if (cameraId == backCameraId) frontCameraId else backCameraId
        openCamera(binding.cameraPreview.width, binding.cameraPreview.height)
    }

    override fun saveAndShare(message: String, analytics: YLAnalyticsEvent) {
        // Android 9以下の場合書き込み権限を求める
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val hasPermission = context?.let { YLPermissionHelper.hasPermissions(it, storagePermissions) } == true
            if (!hasPermission) {
                YLPermissionHelper.requestPermissions(this, storagePermissions, true)
                return
            }
        }

        // Sharing happens only when savePicture yields a URI, but the share event is sent either
        // way. Any exception shows an error that keeps the screen open.
        try {
            // 画像を保存
            savePicture()?.let { uri ->
                // シェア画面を表示
                shareImage(uri, message)
            }

            activity?.let { YLAnalytics.sendEventForPhotoFrameShare(it, analytics.category, analytics.label) }
        } catch (e: Exception) {
            showErrorDialog(
                messageId = R.string.common_message_save_image_error,
                exception = e,
                needFinish = false
            )
        }
    }

    override fun rotatePicture() {
        // Each call adds 270 degrees to the trimming view's rotation.
        binding.trimmingPreview.addRotateAngle(270f)
    }

    /**
     * Scrolls the list just far enough to keep the target cell one cell plus two margins away from
     * either edge. Example: cell 60 and margin 8 give 76; with targetLeft 50 the list scrolls by
     * -26. Otherwise, with targetRight 1000 and a width of 1080, 1000 + 76 - 1080 = -4, so no
     * scroll happens.
     */
    override fun scrollList(targetLeft: Int, targetRight: Int) {
        val list = binding.frameList
        val listWidth = list.width
        // カーソル左右からの間隔px
        val diffSize = cellImageSize + cellMargin + cellMargin
        val diffLeft = targetLeft - diffSize
        when {
            diffLeft < 0 -> activity?.runOnUiThread { list.smoothScrollBy(diffLeft, 0) }
            else -> {
                val diffRight = targetRight + diffSize - listWidth
                when {
                    diffRight > 0 -> activity?.runOnUiThread { list.smoothScrollBy(diffRight, 0) }
                }
            }
        }
    }

    /**
     * Logs the message and the exception, then shows a dialog with an OK button. Only when
     * needFinish is true does OK finish the activity; otherwise no listener is attached.
     */
    private fun showErrorDialog(messageId: Int, exception: Exception, needFinish: Boolean) {
        Log.e(TAG, getString(messageId), exception)
        val yesListener = when (needFinish) {
            true -> View.OnClickListener { activity?.finish() }
            else -> null
        }
        YLMessageDialog.Companion.newInstance(getString(messageId), getString(android.R.string.ok))
            .apply {
                setPositiveClickListener(yesListener)
            }.show(childFragmentManager, "MessageDialog")
    }

    class YLPhotoFrameViewHolder(val binding: CellPhotoFrameBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The fragment refills cells in full and calls notifyDataSetChanged, so the adapter keeps no
     * other state.
     */
    class YLPhotoFrameAdapter : RecyclerView.Adapter<YLPhotoFrameViewHolder>() {

        val cells = ArrayList<YLPhotoFrameCell>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YLPhotoFrameViewHolder = YLPhotoFrameViewHolder(
            CellPhotoFrameBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.cell_photo_frame, parent, false)
            )
        )

        /**
         * The binding needs a LifecycleOwner to observe LiveData. It is taken from the item
         * context or from a wrapper's base context, and the row is left unbound when neither is
         * one.
         */
        override fun onBindViewHolder(holder: YLPhotoFrameViewHolder, position: Int) {
            val context = holder.itemView.context ?: return
            val lifecycleOwner: LifecycleOwner = when (context) {
                is LifecycleOwner -> context
                is ContextWrapper -> context.baseContext as? LifecycleOwner ?: return
                else -> return
            }

            holder.binding.lifecycleOwner = lifecycleOwner
            holder.binding.cell = cells[position]
        }

        override fun getItemCount(): Int = cells.size
    }

    /**
     * Gives the first item a left margin and every item a right margin, so gaps between cells and
     * at both ends all equal margin.
     */
    class SpaceItemDecoration(val margin: Int) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = margin
            }
            outRect.right = margin
        }
    }
}
