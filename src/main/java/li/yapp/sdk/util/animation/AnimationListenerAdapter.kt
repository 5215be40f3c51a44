package li.yapp.sdk.util.animation

import android.view.animation.Animation

/** An animation listener whose three calls do nothing; callers override the ones they need. */
open class AnimationListenerAdapter : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}
}
