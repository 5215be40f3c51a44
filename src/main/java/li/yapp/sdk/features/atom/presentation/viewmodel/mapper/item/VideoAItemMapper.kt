package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import java.security.InvalidParameterException
import javax.inject.Inject
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.VideoAItem
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint

/**
 * Maps a [VideoAItem] to a [VideoItemAViewBlueprint]; the eye-catch image stands in until the
 * video plays, and the item's block and its place there decide its turn to play.
 */
class VideoAItemMapper @Inject constructor() : ItemViewBlueprintMapper {
    override fun mapToBlueprint(block: Block, item: Item, index: Int): ItemViewBlueprint {
        if (item !is VideoAItem) throw InvalidParameterException("VideoAItemMapper only supports VideoAItem.")
        return VideoItemAViewBlueprint(
            block = block,
            index = index,
            videoUri = item.videoUri,
            placeholderImageUri = item.eyeCatchUri,
            appearance = item.appearance,
            action = item.action,
            eventAnalytics = item.analytics,
        )
    }
}
