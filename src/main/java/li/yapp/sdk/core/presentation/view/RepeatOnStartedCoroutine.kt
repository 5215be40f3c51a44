/*
 * Runs the UI state collection only while the activity is at least started, restarting it on each
 * start and cancelling it on stop.
 */
package li.yapp.sdk.core.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun YLMainActivity.RepeatOnStartedCoroutine(
    tabBarHeight: Int,
    musicPlayerBarHeight: Int,
) = repeatOnLifecycle(Lifecycle.State.STARTED) {
    UiStateCollectCoroutine(
        tabBarHeight = tabBarHeight,
        musicPlayerBarHeight = musicPlayerBarHeight,
    )
}
