/*
 * Runs the AR screen: once the camera is granted, the view model loads the contents, and each new
 * contents value starts an AR session whose images are registered under their list index. A frame
 * loop then passes the name of the tracked image to the view model, which maps it back to a
 * content; that LiveData drives the label and the tap target. `permissionManager` is set in
 * `onCreate`, so it is ready before `onViewCreated` or `reloadData` can call `requestCamera`. Only
 * one session `Job` is kept, and each new one cancels the last.
 */
package li.yapp.sdk.features.ar.presentation.view

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.Image
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.injection.ErrorEmitter
import com.google.ar.core.AugmentedImage
import com.google.ar.core.AugmentedImageDatabase
import com.google.ar.core.Config
import com.google.ar.core.Session
import com.google.ar.core.TrackingState
import com.google.ar.core.exceptions.NotYetAvailableException
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLStringUtil
import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel
import li.yapp.sdk.model.data.YLARCoreAugmentedImageContent
import li.yapp.sdk.model.data.YLARCoreAugmentedImageData

/**
 * The AR screen: asks for the camera, loads the contents of its request URL, registers their
 * images with the AR session and shows the content of the image that the camera sees; a tap on
 * the content opens its link.
 */
@AndroidEntryPoint
class YLARCoreAugmentedImageFragment : Hilt_YLARCoreAugmentedImageFragment() {

    /**
     * `newInstance` stores the URL under `BUNDLE_REQUEST_URL`, which is the only key `requestUrl`
     * reads.
     */
    companion object {
        const val BUNDLE_REQUEST_URL = "BUNDLE_REQUEST_URL"

        fun newInstance(requestUrl: String): YLARCoreAugmentedImageFragment =
            YLARCoreAugmentedImageFragment().apply {
                arguments = Bundle().apply { putString(BUNDLE_REQUEST_URL, requestUrl) }
            }
    }

    /**
     * Read lazily, on the first use of `viewModel`; a fragment made without the argument throws at
     * that point rather than at creation.
     */
    private val requestUrl: String by lazy {
        arguments?.getString(BUNDLE_REQUEST_URL) ?: throw IllegalArgumentException("requestUrlが設定されていません")
    }

    /**
     * The Hilt assisted factory builds the view model with `requestUrl`, so the view model's
     * `reloadTarget` is this screen's request URL.
     */
    val viewModel: YLARCoreAugmentedImageViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<YLARCoreAugmentedImageViewModel.Factory> { factory ->
                factory.create(requestUrl)
            }
        }
    )

    private lateinit var permissionManager: PermissionManager
    /**
     * The running AR loop. Cancelling it runs its `finally` blocks, which pause and then close the
     * ARCore session.
     */
    private var session: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationTitle = arguments?.getString(Router.ARGUMENT_NAVIGATION_TITLE)
        permissionManager = PermissionManager(this, lifecycle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_arcore_augmented_image, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Errors are collected only while the view is started, and collection restarts on each
        // start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.error.collect(ErrorEmitter(this@YLARCoreAugmentedImageFragment))
            }
        }
        // Every new value (and the value replayed to a recreated view) starts a fresh session
        // through `startSession`.
        viewModel.augmentedImageData.observe(viewLifecycleOwner) { data -> startSession(data) }
        viewModel.recognizedContent.observe(viewLifecycleOwner) { content -> showContent(content) }
        view.requireViewById<View>(R.id.ar_content).setOnClickListener {
            // With no image recognised the tap does nothing.
            val content = viewModel.recognizedContent.value ?: return@setOnClickListener
            viewLifecycleOwner.lifecycleScope.launch {
                YLRouter.redirectToUrl(this@YLARCoreAugmentedImageFragment, content.transitionUrl)
            }
        }
        // Loads only when the view model has no contents yet; a recreated view reuses the kept
        // contents through the observer above.
        if (viewModel.augmentedImageData.value == null) requestCamera()
    }

    override fun reloadData() {
        super.reloadData()
        requestCamera()
    }

    /** The AR session needs the camera; without it nothing is loaded. */
    private fun requestCamera() {
        val camera = listOf(PermissionManager.Permission.CAMERA)
        // Already granted: load right away. Otherwise ask, and on denial show the message and load
        // nothing.
        if (permissionManager.checkPermissionStates(requireActivity(), camera).allGranted) {
            viewModel.reloadData()
            return
        }
        permissionManager.requestPermissions(camera) { result ->
            if (result.allGranted) viewModel.reloadData() else status(R.string.ar_message_camera_permission)
        }
    }

    /** Registers the contents' images with a new AR session and, at each camera frame while the screen is resumed, shows the content of the image its camera sees. */
    private fun startSession(data: YLARCoreAugmentedImageData) {
        // Cancelling the previous job closes its ARCore session before the new one opens.
        session?.cancel()
        session = viewLifecycleOwner.lifecycleScope.launch {
            status(R.string.ar_message_searching)
            val context = requireContext().applicationContext
            val arSession = Session(context)
            try {
                val database = AugmentedImageDatabase(arSession)
                // Images are fetched off the main thread. Each is named by its index in
                // `contents`, and an image that fails to load or decode is skipped without
                // shifting the others. For contents [a, b, c] where b fails, the names are "0" and
                // "2", and recognising "2" still gives c.
                withContext(Dispatchers.IO) {
                    data.contents.forEachIndexed { index, content ->
                        runCatching { loadImage(YLStringUtil.fixInnterPathToGlobalPath(context, content.imageUrl)) }
                            .getOrNull()?.let { database.addImage(index.toString(), it) }
                    }
                }
                // Configured only after the database is complete, so every loaded image is
                // searchable.
                arSession.configure(Config(arSession).setAugmentedImageDatabase(database))
                // When the screen leaves RESUMED, this block is cancelled and the session paused;
                // on the next resume it runs again from `resume()`.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    // A failed resume is swallowed here; the following `update()` then fails, and
                    // the loop ends with the no-camera message.
                    withContext(Dispatchers.IO) { runCatching { arSession.resume() } }
                    try {
                        while (true) {
                            val frame = withContext(Dispatchers.IO) { runCatching { arSession.update() }.getOrNull() }
                            if (frame == null) {
                                status(R.string.barcode_reader_no_camera)
                                // Ends this run only; the block starts again on the next resume.
                                return@repeatOnLifecycle
                            }
                            try {
                                // `use` closes the camera image after conversion, as ARCore allows
                                // only a few open at once.
                                view?.findViewById<ImageView>(R.id.ar_camera_preview)?.setImageBitmap(frame.acquireCameraImage().use { toBitmap(it) })
                            } catch (e: NotYetAvailableException) {
                                // No camera image for this frame yet; the preview keeps the last one.
                            }
                            // Only trackables updated in this frame are checked, so a frame with
                            // no tracked image yields null and hides the content.
                            val recognized = frame.getUpdatedTrackables(AugmentedImage::class.java)
                                .firstOrNull { it.trackingState == TrackingState.TRACKING }?.name
                            viewModel.onImageRecognized(recognized)
                            if (recognized == null) status(R.string.ar_message_not_recognized)
                        }
                    } finally {
                        arSession.pause()
                    }
                }
            } finally {
                arSession.close()
            }
        }
    }

    /** The camera's YUV_420_888 image as a bitmap, for the preview. */
    private fun toBitmap(image: Image): Bitmap {
        // The three planes of YUV_420_888: Y, then U (Cb), then V (Cr).
        val (y, u, v) = image.planes
        val pixels = IntArray(image.width * image.height)
        for (row in 0 until image.height) for (col in 0 until image.width) {
            val luma = y.buffer.get(row * y.rowStride + col * y.pixelStride).toInt() and 0xFF
            // Chroma is subsampled 2×2, hence `row / 2` and `col / 2`; masking with 0xFF reads the
            // byte as unsigned, and subtracting 128 centres it on zero.
            val cb = (u.buffer.get(row / 2 * u.rowStride + col / 2 * u.pixelStride).toInt() and 0xFF) - 128
            val cr = (v.buffer.get(row / 2 * v.rowStride + col / 2 * v.pixelStride).toInt() and 0xFF) - 128
            // For luma 100, cb 0 and cr 50, the result is r = 170, g = 64 and b = 100. The clamps
            // keep overshoots in range, so luma 250 with cr 100 gives r = 255.
            pixels[row * image.width + col] = Color.rgb(
                (luma + 1.402f * cr).toInt().coerceIn(0, 255),
                (luma - 0.344f * cb - 0.714f * cr).toInt().coerceIn(0, 255),
                (luma + 1.772f * cb).toInt().coerceIn(0, 255),
            )
        }
        // Pixels are stored row by row, matching the index used above.
        return Bitmap.createBitmap(pixels, image.width, image.height, Bitmap.Config.ARGB_8888)
    }

    /**
     * Returns null when the stream is not a decodable image; network errors propagate to the
     * `runCatching` in `startSession`.
     */
    private fun loadImage(url: String): Bitmap? = URL(url).openStream().use { BitmapFactory.decodeStream(it) }

    private fun showContent(content: YLARCoreAugmentedImageContent?) {
        // Updates arriving after the view is destroyed are ignored.
        val view = view ?: return
        val contentView = view.requireViewById<TextView>(R.id.ar_content)
        if (content == null) {
            contentView.visibility = View.GONE
            return
        }
        // Shows the enclosure link's title, or the tap link when the title is missing or empty.
        contentView.text = content.contentUrl?._title?.ifEmpty { null } ?: content.transitionUrl
        contentView.visibility = View.VISIBLE
        status(R.string.ar_message_recognized)
    }

    private fun status(@StringRes message: Int) {
        // Does nothing when the view or the status text view is absent.
        view?.findViewById<TextView>(R.id.ar_status)?.setText(message)
    }

    /** Shows a load error: the message on the screen and the reload snackbar. */
    fun showErrorWithErrorType(errorType: ErrorType, @StringRes messageId: Int) {
        status(messageId)
        showReloadDataErrorSnackbar(errorType)
    }
}
