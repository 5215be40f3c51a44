package li.yapp.sdk.features.video.domain.entry

import li.yapp.sdk.model.gson.YLCategoryList

/**
 * A video list as the video screen shows it: the feed's id, categories and title, its videos, the
 * list style, which header (tabs or a count of videos) it has and whether that header shows, and
 * how YouTube links are played.
 */
data class YLVideoData(
    val id: String,
    val category: YLCategoryList,
    val title: String?,
    val contents: List<YLVideoContent>,
    val style: Style,
    val tabType: HeaderType,
    val headerVisibility: Boolean,
    val youtubePlayType: YoutubePlayType,
) {
    /** The feed's "style" category term is the ordinal of one of these. */
    enum class Style {
        LIST,
        GRID,
        UNDEFINED,
    }

    enum class HeaderType {
        TAB,
        VIDEO_COUNTS,
    }

    enum class YoutubePlayType {
        IN_APP,
        YOUTUBE_APP,
    }
}
