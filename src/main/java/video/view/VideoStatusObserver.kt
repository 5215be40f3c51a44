/*
 * Feeds every status from the fragment's view model into a new VideoStatusCollector.
 */
package video.view

import li.yapp.sdk.features.video.presentation.view.YLVideoFragment

internal suspend fun observeVideoStatus(
    fragment: YLVideoFragment,
) {
    fragment.getViewModel().status.collect(VideoStatusCollector(fragment))
}
