package li.yapp.sdk.util.animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Transformation

/** View animations of the old screens: fades, moves, and a height that opens or closes. */
object YLAnimationUtil {

    private const val DEFAULT_DURATION = 300L

    /** Told when a screen opened over another has gone, so the one beneath restores what it hid. */
    interface AnimationCallback {
        fun removeAnimationView()
    }

    /** Moves [view] to the offset ([x], [y]) from its place. */
    fun move(view: View, x: Float, y: Float) {
        view.animate().translationX(x).translationY(y).setDuration(DEFAULT_DURATION).start()
    }

    /** Fades [view] in over [duration] ms; [listener] follows the animation. */
    fun fadeIn(view: View, listener: Animation.AnimationListener? = null, duration: Long = DEFAULT_DURATION) =
        fade(view, 0f, 1f, listener, duration)

    /** Fades [view] in over [duration] ms and then runs [onEnd]. */
    fun fadeIn(view: View, onEnd: () -> Unit, duration: Long = DEFAULT_DURATION) =
        fade(view, 0f, 1f, endListener(onEnd), duration)

    /** Fades [view] out over [duration] ms; [listener] follows the animation. */
    fun fadeOut(view: View, listener: Animation.AnimationListener? = null, duration: Long = DEFAULT_DURATION) =
        fade(view, 1f, 0f, listener, duration)

    /** Fades [view] out over [duration] ms and then runs [onEnd]. */
    fun fadeOut(view: View, onEnd: () -> Unit, duration: Long = DEFAULT_DURATION) =
        fade(view, 1f, 0f, endListener(onEnd), duration)

    /** Shows [view], growing its height from nothing to the height its content wants. */
    fun expand(view: View) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec((view.parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        val targetHeight = view.measuredHeight
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        view.startAnimation(object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                view.layoutParams.height =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
                view.requestLayout()
            }

            override fun willChangeBounds() = true
        }.apply { duration = DEFAULT_DURATION })
    }

    /** Shrinks [view]'s height to nothing, then hides it. */
    fun collapse(view: View) {
        val initialHeight = view.measuredHeight
        view.startAnimation(object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                if (interpolatedTime == 1f) {
                    view.visibility = View.GONE
                } else {
                    view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    view.requestLayout()
                }
            }

            override fun willChangeBounds() = true
        }.apply { duration = DEFAULT_DURATION })
    }

    private fun fade(view: View, from: Float, to: Float, listener: Animation.AnimationListener?, duration: Long) {
        view.startAnimation(AlphaAnimation(from, to).also {
            it.duration = duration
            it.setAnimationListener(listener)
        })
    }

    private fun endListener(onEnd: () -> Unit) = object : AnimationListenerAdapter() {
        override fun onAnimationEnd(animation: Animation?) = onEnd()
    }
}
