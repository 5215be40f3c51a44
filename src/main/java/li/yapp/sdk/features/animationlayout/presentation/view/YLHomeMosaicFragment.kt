package li.yapp.sdk.features.animationlayout.presentation.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.home.animation.HomeMosaicBitmapLoader
import app.home.animation.MosaicGestureListener
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON

/**
 * The mosaic animated home: one cell's image fills the screen, first as a coarse mosaic whose
 * tiles halve in size step by step until the image is sharp; a fling shows the next (to the left)
 * or the previous cell (to the right) the same way; a tap opens the shown cell's link.
 */
@AndroidEntryPoint
class YLHomeMosaicFragment : Hilt_YLHomeMosaicFragment() {

    companion object {
        /** The side of the mosaic's tiles when a frame comes in, in pixels. */
        private const val FIRST_TILE = 64

        /** How long each tile size shows. */
        private const val STEP_DURATION = 80L
    }

    /** The cells of the loaded layout. */
    var feed: YLHomeJSON.Feed = YLHomeJSON.Feed()
        private set

    /** The number of frames: one per cell. */
    @JvmField
    var frameCount: Int = 0

    /** The cells' images, index for index; filled by [HomeMosaicBitmapLoader]. */
    @JvmField
    var frames: Array<Bitmap?> = emptyArray()

    /** 0 while the images load, 1 while a frame shows sharp, 2 while its mosaic sharpens. */
    @JvmField
    var animationState: Int = 0

    /** The frame that shows. */
    @JvmField
    var frameIndex: Int = 0

    /** The side of the tiles the frame shows in now; 1 is the sharp image. */
    var tileSize: Int = 1
        private set

    private var frameView: FrameView? = null

    private var sharpening: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = FrameView(inflater.context)
        val gestureDetector = GestureDetector(inflater.context, MosaicGestureListener(this))
        view.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true
        }
        frameView = view
        return view
    }

    override fun onDestroyView() {
        frameView = null
        super.onDestroyView()
    }

    override fun showHome(homeJSON: YLHomeJSON) {
        feed = homeJSON.feed
        frameCount = feed.entry.size
        frames = arrayOfNulls(frameCount)
        frameIndex = 0
        animationState = 0
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                @Suppress("UNCHECKED_CAST")
                (HomeMosaicBitmapLoader(this@YLHomeMosaicFragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
            }
            if (frameCount > 0) {
                animationState = 2
                redrawImage()
            }
        }
    }

    /** Shows [frameIndex] from the coarsest mosaic to the sharp image. */
    fun redrawImage() {
        sharpening?.cancel()
        sharpening = viewLifecycleOwner.lifecycleScope.launch {
            tileSize = FIRST_TILE
            while (tileSize > 1) {
                frameView?.invalidate()
                delay(STEP_DURATION)
                tileSize /= 2
            }
            frameView?.invalidate()
            animationState = 1
        }
    }

    /** Draws the shown frame in tiles of [tileSize], covering the view about its middle. */
    private inner class FrameView(context: Context) : View(context) {
        private val paint = Paint().apply { isFilterBitmap = false }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val bitmap = frames.getOrNull(frameIndex) ?: return
            if (width == 0 || height == 0) return
            val scale = max(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
            val w = width / scale
            val h = height / scale
            val left = ((bitmap.width - w) / 2).toInt()
            val top = ((bitmap.height - h) / 2).toInt()
            val source = Rect(left, top, (left + w).toInt(), (top + h).toInt())
            val target = RectF(0f, 0f, width.toFloat(), height.toFloat())
            if (tileSize <= 1) {
                canvas.drawBitmap(bitmap, source, target, paint)
                return
            }
            // The frame drawn at one pixel per tile, then stretched without smoothing.
            val tiles = Bitmap.createBitmap(max(1, width / tileSize), max(1, height / tileSize), Bitmap.Config.ARGB_8888)
            Canvas(tiles).drawBitmap(bitmap, source, RectF(0f, 0f, tiles.width.toFloat(), tiles.height.toFloat()), Paint(Paint.FILTER_BITMAP_FLAG))
            canvas.drawBitmap(tiles, null, target, paint)
            tiles.recycle()
        }
    }
}
