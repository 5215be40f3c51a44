package li.yapp.sdk.features.atom.presentation.entity.item

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.block.Block

/**
 * Item that plays a video; [placeholderImageUri] is shown until it plays. [index] is the item's
 * place in its [block], by which the players of a block take turns.
 */
data class VideoItemAViewBlueprint(
    val block: Block,
    val index: Int,
    val videoUri: Uri,
    val placeholderImageUri: Uri,
    val appearance: VideoAItemAppearance,
    val action: Action,
    val eventAnalytics: EventAnalytics,
) : ItemViewBlueprint
