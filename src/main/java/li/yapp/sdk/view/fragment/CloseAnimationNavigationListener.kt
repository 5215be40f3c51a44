/*
 * Listener for a close animation that makes the main activity's navigation bar visible again once
 * the animation ends.
 */
package li.yapp.sdk.view.fragment

import android.view.View
import android.view.animation.Animation
import li.yapp.sdk.util.animation.AnimationListenerAdapter
import li.yapp.sdk.view.activity.YLMainActivity

class CloseAnimationNavigationListener(
        val activity: YLMainActivity) : AnimationListenerAdapter() {

    override fun onAnimationEnd(animation: Animation?) {
        activity.setNavigationBarVisibility(View.VISIBLE)
    }

}
