/*
 * Runs prSearchLifecycleCollector only while the activity is at least STARTED, cancelling it below
 * that state and restarting it on return.
 */
package news

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.news.presentation.view.YLPrSearchActivity

suspend fun YLPrSearchActivity.prSearchStartedCollectAction() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        prSearchLifecycleCollector()
    }
}
