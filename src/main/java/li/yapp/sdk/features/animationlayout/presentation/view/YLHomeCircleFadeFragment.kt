package li.yapp.sdk.features.animationlayout.presentation.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.home.animation.BitmapPreloader
import app.home.animation.CircleFadeGestureListener
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.hypot
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON

/**
 * The circle-fade animated home: one cell's image fills the screen; a fling shows the next (to the
 * left) or the previous cell (to the right), which spreads over the current one in a circle
 * growing from the middle; a tap opens the shown cell's link.
 */
@AndroidEntryPoint
class YLHomeCircleFadeFragment : Hilt_YLHomeCircleFadeFragment() {

    companion object {
        /** How long the next frame takes to cover the screen. */
        private const val FADE_DURATION = 800L
    }

    /** The cells of the loaded layout. */
    var feed: YLHomeJSON.Feed = YLHomeJSON.Feed()
        private set

    /** The number of frames: one per cell. */
    @JvmField
    var frameCount: Int = 0

    /** The cells' images, index for index; filled by [BitmapPreloader]. */
    @JvmField
    var frames: Array<Bitmap?> = emptyArray()

    /** 0 while the images load, 1 while a frame shows, 2 while the next frame spreads over it. */
    @JvmField
    var animationState: Int = 0

    /** The frame that shows. */
    @JvmField
    var frameIndex: Int = 0

    /** The frame that spreads over the shown one. */
    @JvmField
    var nextFrameIndex: Int = 0

    /** How far the next frame covers the screen, 0 to 1. */
    private var progress = 0f

    private var frameView: FrameView? = null

    private var animator: ValueAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = FrameView(inflater.context)
        val gestureDetector = GestureDetector(inflater.context, CircleFadeGestureListener(this))
        view.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            if (animationState == 2 && animator == null) startFade()
            true
        }
        frameView = view
        return view
    }

    override fun onDestroyView() {
        animator?.cancel()
        animator = null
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
                (BitmapPreloader(this@YLHomeCircleFadeFragment, null) as suspend CoroutineScope.() -> Unit).invoke(this)
            }
            if (frameCount > 0) animationState = 1
            frameView?.invalidate()
        }
    }

    /** Spreads [nextFrameIndex] over the shown frame, which it then becomes. */
    private fun startFade() {
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = FADE_DURATION
            addUpdateListener {
                progress = it.animatedValue as Float
                frameView?.invalidate()
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    frameIndex = nextFrameIndex
                    progress = 0f
                    animationState = 1
                    animator = null
                    frameView?.invalidate()
                }
            })
            start()
        }
    }

    /** Draws the shown frame and, while fading, the next one inside the growing circle. */
    private inner class FrameView(context: Context) : View(context) {
        private val clip = Path()

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            frames.getOrNull(frameIndex)?.let { drawFrame(canvas, it) }
            if (animationState == 2 && progress > 0f) {
                val next = frames.getOrNull(nextFrameIndex) ?: return
                val radius = hypot(width / 2f, height / 2f) * progress
                clip.reset()
                clip.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW)
                canvas.save()
                canvas.clipPath(clip)
                drawFrame(canvas, next)
                canvas.restore()
            }
        }

        /** Draws [bitmap] to cover the view, cropped about its middle. */
        private fun drawFrame(canvas: Canvas, bitmap: Bitmap) {
            val scale = max(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
            val w = width / scale
            val h = height / scale
            val left = ((bitmap.width - w) / 2).toInt()
            val top = ((bitmap.height - h) / 2).toInt()
            val source = Rect(left, top, (left + w).toInt(), (top + h).toInt())
            canvas.drawBitmap(bitmap, source, RectF(0f, 0f, width.toFloat(), height.toFloat()), null)
        }
    }
}
