/*
 * Runs one video fragment action chosen by actionId and returns its value, or Unit for actions run
 * only for their effects.
 */
package video.view

import dagger.hilt.android.lifecycle.withCreationCallback
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment
import li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel

internal class VideoFragmentAction(
    private val fragment: YLVideoFragment,
    private val actionId: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (actionId) {
            0 -> fragment.applicationDesignSettingsUseCase.getOrNull()
            1 -> {
                // Action 1 builds creation extras whose Hilt callback creates the view model from
                // the tab link's href.
                fragment.defaultViewModelCreationExtras.withCreationCallback(
                    { factory: YLVideoViewModel.Factory -> factory.create(fragment.tabbarLink.href) },
                )
            }
            2 -> {
                // Action 2 clears the error view, then reloads; VideoStatusCollector uses it as
                // the retry handler.
                fragment.hideErrorView()
                fragment.reloadData()
                Unit
            }
            else -> {
                // Any other id presses back and does nothing when the fragment has no activity.
                val activity = fragment.activity
                if (activity != null) {
                    val onBackPressedDispatcher = activity.onBackPressedDispatcher
                    if (onBackPressedDispatcher != null) {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
                Unit
            }
        }
    }
}
