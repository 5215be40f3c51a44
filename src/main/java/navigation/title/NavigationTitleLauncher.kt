/*
 * Forwards navigation titles to the updater only while the activity is at least resumed.
 */
package navigation.title

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.fragment.app.Fragment

internal suspend fun launchNavigationTitle(
    lifecycleOwner: FragmentActivity,
    titleSource: Fragment,
    titleUpdater: (String) -> Unit,
) {
    // Collection is cancelled when the activity pauses and restarted when it resumes.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectNavigationTitle(titleSource, titleUpdater)
    }
}
