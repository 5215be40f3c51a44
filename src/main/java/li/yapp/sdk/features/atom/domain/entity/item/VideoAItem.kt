package li.yapp.sdk.features.atom.domain.entity.item

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance

/**
 * A video item: the video to play and the still ([eyeCatchUri]) shown before it plays.
 */
data class VideoAItem(
    val id: String,
    val appearance: VideoAItemAppearance,
    val videoUri: Uri,
    val eyeCatchUri: Uri,
    val action: Action,
    val analytics: EventAnalytics,
) : Item
