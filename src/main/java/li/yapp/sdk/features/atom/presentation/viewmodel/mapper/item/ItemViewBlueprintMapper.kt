package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint

/**
 * Maps one kind of item to its blueprint; the block mappers look the mapper up by the item's
 * class. [index] is the item's place in its [block]; the video item keeps its block, whose videos
 * take turns to play.
 */
interface ItemViewBlueprintMapper {
    fun mapToBlueprint(block: Block, item: Item, index: Int): ItemViewBlueprint
}
