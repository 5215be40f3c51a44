package li.yapp.sdk.features.video.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import li.yapp.sdk.features.video.domain.entry.VideoDetailContent
import li.yapp.sdk.features.video.domain.usecase.VideoDetailContentUseCase

/**
 * Opens one video of a video tab directly (a link to a single item): looks the item up and plays
 * its link with the app that handles it.
 */
class VideoDetailScreenLauncher(private val useCase: VideoDetailContentUseCase) {

    /**
     * @return the video that was opened, or the failure of the look-up or of the start
     */
    suspend fun launch(activity: Activity, functionId: String, itemId: String): Result<VideoDetailContent> =
        useCase.requestDetailContent(functionId, itemId).mapCatching { content ->
            val href = content.link._href
            require(href.isNotEmpty()) { "video ${content.id} has no link" }
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(href)))
            } catch (e: ActivityNotFoundException) {
                Log.e(TAG, "[launch] no app plays $href", e)
                throw e
            }
            content
        }

    companion object {
        private const val TAG = "VideoDetailScreenLauncher"
    }
}
