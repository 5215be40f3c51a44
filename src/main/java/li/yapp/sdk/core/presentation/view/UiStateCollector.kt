/*
 * Applies each collected UI state to the activity's View containers for the main content and the
 * music player. A Content state shows both and sets their bottom margins from the visible share of
 * the tab bar and whether the music player bar is shown. Any other state hides both.
 */
package li.yapp.sdk.core.presentation.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.presentation.extension.closeSoftwareKeyboard
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel

internal class UiStateCollector(
    private val activity: YLMainActivity,
    private val tabBarHeight: Int,
    private val musicPlayerBarHeight: Int,
): FlowCollector<YLMainViewModel.UiState> {
    override suspend fun emit(value: YLMainViewModel.UiState) {
        when (value) {
            is YLMainViewModel.UiState.Content -> {
                if (value.showSoftKeyboard.not()) {
                    activity.closeSoftwareKeyboard()
                }
                // Only the currently visible part of the tab bar is kept free below the content
                val correctedTabBarHeight =
                    (tabBarHeight * value.tabBarVisibilityRatio).toInt()

                // The content clears both the player bar and the visible tab bar: with
                // tabBarHeight 150, ratio 0.5 and a shown player bar of 120, the margin is 120 +
                // 75 = 195.
                activity.binding.mainContentContainer.apply {
                    visibility = View.VISIBLE
                    updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin =
                            (if (value.showMusicPlayerBar) musicPlayerBarHeight else 0) + correctedTabBarHeight
                    }
                }

                // The player sits directly on the visible tab bar, so its margin is only the
                // corrected height, 75 in that example.
                activity.binding.musicPlayerContainer.apply {
                    visibility = View.VISIBLE
                    updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        bottomMargin = correctedTabBarHeight
                    }
                }
            }
            else -> {
                activity.binding.mainContentContainer.visibility = View.GONE
                activity.binding.musicPlayerContainer.visibility = View.GONE
            }
        }
    }
}
