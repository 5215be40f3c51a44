/*
 * Opens a video content link through the fragment's router and shows a snackbar when the redirect
 * fails.
 */
package video.view

import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.features.video.domain.entry.YLVideoContent
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment

internal suspend fun redirectVideoContent(
    fragment: YLVideoFragment,
    content: YLVideoContent,
) {
    // Null when the fragment has no activity; then no redirect happens and no snackbar shows.
    val redirectResult = fragment.activity?.let { activity ->
        fragment.router.redirect(
            activity = activity,
            uri = content.linkUri,
            mimeType = "video/mp4",
            identifier = content.id,
            title = content.title,
        )
    }
    // Results that are not Error cause no further UI.
    if (redirectResult is Router.RedirectResult.Error) {
        fragment.requireActivity().makeSnackbar(
            fragment.requireView(),
            redirectResult.errorMessage.get(fragment.requireContext()),
        ).show()
    }
}
