/*
 * Runs the resumed-state actions each time the fragment reaches RESUMED, cancelling them when it
 * pauses.
 */
package app.scrollmenu.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment

internal suspend fun YLScrollMenuFragment.observeResumed() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        runResumedActions(this@observeResumed)
    }
}
