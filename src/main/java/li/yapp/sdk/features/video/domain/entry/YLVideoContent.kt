package li.yapp.sdk.features.video.domain.entry

import android.net.Uri

/**
 * One video of a video list: the entry's id and title, the link to play ([linkUri], [linkType])
 * and the thumbnail taken from the entry's content ([thumbnailUrl], [thumbnailType]).
 */
data class YLVideoContent(
    val id: String,
    val title: String,
    val linkUri: Uri,
    val linkType: String,
    val thumbnailUrl: String,
    val thumbnailType: String,
)
