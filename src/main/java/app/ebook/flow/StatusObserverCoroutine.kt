/*
 * Collects status only while the fragment is at least STARTED; collection is cancelled on stop and
 * started again on the next start.
 */
package app.ebook.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment

private suspend fun YLBookFragment.observeStatus() {
    repeatOnLifecycle(
        state = Lifecycle.State.STARTED,
        block = {
            collectStatus()
        }
    )
}
