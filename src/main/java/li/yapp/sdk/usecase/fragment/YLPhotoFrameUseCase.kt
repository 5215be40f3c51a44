package li.yapp.sdk.usecase.fragment

import io.reactivex.Maybe

import li.yapp.sdk.model.data.YLPhotoFrameCell
import li.yapp.sdk.model.data.YLPhotoFrameData
import li.yapp.sdk.model.remote.json.YLPhotoFrameJSON
import li.yapp.sdk.repository.fragment.YLPhotoFrameRepository

/**
 * Builds the photo frame screen's frames from the repository feed. Like the repository, it
 * completes empty when the feed has not changed since the last load.
 */
class YLPhotoFrameUseCase(
    private val repository: YLPhotoFrameRepository
) {

    fun reloadData(requestUrl: String): Maybe<YLPhotoFrameData> =
        repository
            .reloadData(requestUrl, emptyMap())
            .map { feed -> toData(feed) }

    companion object {
        /**
         * Each entry with an image content is a frame: its title, the frame image, the message
         * shared with the photo (the entry's summary) and the entry's analytics event.
         */
        fun toData(feed: YLPhotoFrameJSON.Feed): YLPhotoFrameData =
            YLPhotoFrameData(
                id = feed.id.ifEmpty { null },
                screenName = feed.analytics.screenName.ifEmpty { null },
                cells = feed.entry.mapNotNull { entry ->
                    val url = entry.contentImageUrl ?: return@mapNotNull null
                    YLPhotoFrameCell(
                        title = entry.title,
                        url = url,
                        shareMessage = entry.summary,
                        analytics = entry.analytics,
                    )
                },
            )
    }
}
