/*
 * Renders each view model status on the video fragment: loading shows the loading screen, success
 * fills the header and list, and error shows an error view with retry and back actions.
 */
package video.view

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.features.video.domain.entry.YLVideoData
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment
import li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel.Status

internal class VideoStatusCollector(
    private val fragment: YLVideoFragment,
) : FlowCollector<Status> {
    override suspend fun emit(value: Status) {
        // Initial status leaves the screen untouched.
        if (value == Status.Initial) return

        val isPreviousLoading = value == Status.Loading
        if (isPreviousLoading) {
            fragment.getBinding().loadingScreen.visibility = View.VISIBLE
        } else if (value is Status.Success) {
            val data = value.data
            fragment.getBinding().loadingScreen.visibility = View.GONE
            fragment.sendScreenTrackingForVideoWindow(data.title, data.id)
            // A null title sets an empty navigation title.
            fragment.updateNavigationTitle(data.title ?: "")
            // Both header variants are hidden first, so only the one chosen below becomes visible.
            fragment.getTabLayout().videoTabCounts.visibility = View.GONE
            fragment.getTabLayout().videoTabSegment.visibility = View.GONE
            // The label formats the content count; for example, three contents format the string
            // with 3.
            fragment.getTabLayout().label.text = String.format(
                fragment.resources.getString(R.string.video_counts_label),
                data.contents.size,
            )
            // With the header shown, TAB uses the segment and any other type uses the counts view;
            // with it hidden, only the plain style is applied.
            if (data.headerVisibility) {
                if (data.tabType == YLVideoData.HeaderType.TAB) {
                    fragment.getTabLayout().videoTabSegment.visibility = View.VISIBLE
                    fragment.applyTabStyle(data.style)
                } else {
                    fragment.getTabLayout().videoTabCounts.visibility = View.VISIBLE
                    fragment.applyCountsStyle(data.style)
                }
            } else {
                fragment.applyStyle(data.style)
            }
            // The whole list is replaced, so the adapter refreshes fully.
            fragment.getAdapter().contents = data.contents
            fragment.getAdapter().notifyDataSetChanged()
        } else {
            fragment.getBinding().loadingScreen.visibility = View.GONE
            // Any status other than Initial, Loading or Success must be Error, or this cast
            // throws.
            val error = value as Status.Error
            val errorType = error.errorType
            // Action 2 (hide the error view and reload) and action 3 (back press) are passed as
            // the two callbacks.
            fragment.showErrorView(
                errorType,
                ErrorActionType.fromErrorType(
                    error.errorType,
                    { VideoFragmentAction(fragment, 2)() },
                    { VideoFragmentAction(fragment, 3)() },
                ),
            )
        }
    }
}
