package li.yapp.sdk.features.video.domain.usecase

import android.net.Uri
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.video.data.YLVideoRepository
import li.yapp.sdk.features.video.data.api.YLVideoJSON
import li.yapp.sdk.features.video.domain.entry.YLVideoContent
import li.yapp.sdk.features.video.domain.entry.YLVideoData

/**
 * The video list of one feed URL, mapped to what the video screen shows; the cache flag and the
 * network failure behind a cached answer carry over.
 */
class YLVideoUseCase(private val repository: YLVideoRepository) {

    suspend fun requestList(url: String): Result<Cacheable<YLVideoData>> =
        repository.requestVideoList(url).mapCatching { cacheable -> cacheable.map(::mapToVideoData) }

    private fun mapToVideoData(apiEntity: YLVideoJSON): YLVideoData {
        val feed = apiEntity.feed
        val contentCollection = feed.entry.map { entry ->
            val link = entry.link[0]
            val linkHref = link.href
            // A blank href maps to Uri.EMPTY rather than parsing an empty or whitespace string.
            val videoUri = if (!linkHref.isBlank()) Uri.parse(linkHref) else Uri.EMPTY
            val content = entry.content
            YLVideoContent(entry.id, entry.title, videoUri, link.type, content?.src ?: "", content?.type ?: "")
        }
        // The "style" term is the ordinal of a Style; a non-numeric or out-of-range term fails the
        // mapping (and so the Result).
        val style = YLVideoRepository.findCategory(feed.category, "style")
            ?.let { YLVideoData.Style.entries[it.term.toInt()] }
            ?: YLVideoData.Style.UNDEFINED
        // Any header_type term other than "video_counts", and a missing category, give tabs.
        val headerType = if (YLVideoRepository.findCategory(feed.category, "header_type")?.term == "video_counts") {
            YLVideoData.HeaderType.VIDEO_COUNTS
        } else {
            YLVideoData.HeaderType.TAB
        }
        // The header shows when the category is absent; when present only the term "true" shows it.
        val headerVisibility = YLVideoRepository.findCategory(feed.category, "header_visibility")
            ?.let { it.term == "true" } ?: true
        // Only the term "1" plays YouTube links in the app; anything else opens the YouTube app.
        val youtubePlayType = if (YLVideoRepository.findCategory(feed.category, "youtube_play_type")?.term == "1") {
            YLVideoData.YoutubePlayType.IN_APP
        } else {
            YLVideoData.YoutubePlayType.YOUTUBE_APP
        }
        return YLVideoData(feed.id, feed.category, feed.title, contentCollection, style, headerType, headerVisibility, youtubePlayType)
    }
}
