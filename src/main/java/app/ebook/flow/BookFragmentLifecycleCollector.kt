/*
 * Restarts the fragment's cache error collection each time it reaches STARTED and cancels it when
 * it drops below.
 */
package app.ebook.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment

suspend fun YLBookFragment.BookFragmentLifecycleCollector() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        CacheErrorCollectingCoroutine()
    }
}
