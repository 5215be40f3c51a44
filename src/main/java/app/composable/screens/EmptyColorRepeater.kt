/*
 * Runs the empty-color collection while the fragment's view is at least STARTED, cancelling it
 * below that and restarting it on each return.
 */
package app.composable.screens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.notification.presentation.view.YLNotificationFragment

internal suspend fun emptyColorRepeater(fragment: YLNotificationFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        emptyColorCollector(fragment)
    }
}
