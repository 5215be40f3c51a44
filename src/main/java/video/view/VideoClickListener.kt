/*
 * Restyles the video fragment's header on click, picking the action by actionId.
 */
package video.view

import android.view.View
import li.yapp.sdk.features.video.domain.entry.YLVideoData
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment

internal class VideoClickListener(
    private val fragment: YLVideoFragment,
    private val actionId: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            // The clicked view's tag must be a YLVideoData.Style, or the cast throws; any other id
            // applies the counts style with null.
            0 -> fragment.applyTabStyle(view.tag as YLVideoData.Style)
            else -> fragment.applyCountsStyle(null)
        }
    }
}
