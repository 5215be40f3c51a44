/*
 * Restarts tab-bar-info collection each time the activity reaches STARTED and cancels it when it
 * drops below.
 */
package auth

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity

suspend fun AuthTabBarInfoStarter(activity: YLAuthActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        AuthTabBarInfoCollector(activity)
    }
}
