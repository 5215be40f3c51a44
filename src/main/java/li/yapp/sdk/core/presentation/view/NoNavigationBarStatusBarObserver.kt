/*
 * Runs the status-bar collector only while the activity is at least STARTED. It cancels the
 * collector on stop, restarts it on each new start, and suspends until the activity is destroyed.
 */
package li.yapp.sdk.core.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.core.StatusBarCallback

private suspend fun NoNavigationBarStatusBarObserver(
    activity: NoNavigationBarActivity,
    callback: StatusBarCallback
) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        NoNavigationBarStatusBarCollector(activity, callback)
    }
}
