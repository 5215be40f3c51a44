/*
 * Runs the state collection while the fragment's view is at least STARTED, cancelling it below
 * that and restarting it each time.
 */
package app.composable.screens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment

internal suspend fun stateRepeater(fragment: YLNotificationFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        stateCollector(fragment)
    }
}
