/*
 * Collects design settings only while the fragment is started, and starts again after each
 * restart.
 */
package li.yapp.sdk.features.webview.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun YLCustomDetailFragment.lifecycleStart() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectDesignSettings()
    }
}
