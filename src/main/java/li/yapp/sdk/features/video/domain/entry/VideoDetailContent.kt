package li.yapp.sdk.features.video.domain.entry

import li.yapp.sdk.model.gson.YLLink

/** One video of a video tab: its id, title and the link that plays it. */
data class VideoDetailContent(
    val id: String,
    val title: String,
    val link: YLLink,
)
