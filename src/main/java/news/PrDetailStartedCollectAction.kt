/*
 * Collects detail status only while the fragment is at least STARTED, cancelling below that state
 * and restarting on each return.
 */
package news

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment

suspend fun YLPrDetailFragment.prDetailStartedCollectAction() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        prDetailStatusCollectAction()
    }
}
