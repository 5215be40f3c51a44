/*
 * Listener for a close animation that shows the main activity's tab bar again when the animation
 * finishes.
 */
package li.yapp.sdk.view.fragment

import android.view.View
import android.view.animation.Animation
import li.yapp.sdk.util.animation.AnimationListenerAdapter
import li.yapp.sdk.view.activity.YLMainActivity

class CloseAnimationTabBarListener(
        val activity: YLMainActivity
) : AnimationListenerAdapter() {

    override fun onAnimationEnd(animation: Animation?) {
        activity.setTabBarVisibility(View.VISIBLE)
    }
}
