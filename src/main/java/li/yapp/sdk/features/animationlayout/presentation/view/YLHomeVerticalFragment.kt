package li.yapp.sdk.features.animationlayout.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.ViewFlipper
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.support.YLGlideSupport

/**
 * The vertical animated home: one cell's image fills the screen, and every few seconds the next
 * cell slides in from below, pushing the shown one up (after the last comes the first again); a
 * tap opens the shown cell's link.
 */
@AndroidEntryPoint
class YLHomeVerticalFragment : Hilt_YLHomeVerticalFragment() {

    companion object {
        /** How long a cell shows before the next one comes. */
        private const val INTERVAL = 3000L

        /** How long the slide takes. */
        private const val SLIDE_DURATION = 500L
    }

    /** The cells of the loaded layout. */
    var entries: List<YLHomeJSON.Entry> = emptyList()
        private set

    private var flipper: ViewFlipper? = null

    private var timer: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ViewFlipper(inflater.context).apply {
            inAnimation = slide(1f, 0f)
            outAnimation = slide(0f, -1f)
            setOnClickListener { entries.getOrNull(displayedChild)?.let { redirect(it) } }
        }
        flipper = view
        return view
    }

    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        flipper = null
        super.onDestroyView()
    }

    override fun showHome(homeJSON: YLHomeJSON) {
        val flipper = flipper ?: return
        entries = homeJSON.feed.entry.orEmpty()
        flipper.removeAllViews()
        for (entry in entries) {
            val imageView = ImageView(flipper.context)
            flipper.addView(imageView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            val src = entry.content?.src.orEmpty()
            if (src.isNotEmpty()) {
                YLGlideSupport.with(this).centerCrop(src, imageView)
            }
        }
        timer?.cancel()
        timer = viewLifecycleOwner.lifecycleScope.launch {
            while (isActive && entries.size > 1) {
                delay(INTERVAL)
                showNext()
            }
        }
    }

    /** Slides the next cell in. */
    fun showNext() {
        flipper?.showNext()
    }

    /** A slide over the view's own height, from [fromY] to [toY]. */
    private fun slide(fromY: Float, toY: Float): Animation =
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY,
        ).apply { duration = SLIDE_DURATION }
}
