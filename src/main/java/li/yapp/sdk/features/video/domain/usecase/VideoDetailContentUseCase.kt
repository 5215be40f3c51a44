package li.yapp.sdk.features.video.domain.usecase

import li.yapp.sdk.features.video.data.YLVideoRepository
import li.yapp.sdk.features.video.domain.entry.VideoDetailContent

/**
 * One video of a video tab, looked up by the tab's function id and the item id.
 */
class VideoDetailContentUseCase(private val repository: YLVideoRepository) {

    suspend fun requestDetailContent(functionId: String, itemId: String): Result<VideoDetailContent> =
        repository.requestDetailContent(functionId, itemId)
}
