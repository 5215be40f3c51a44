package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item

import android.content.res.Resources
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint

/**
 * Maps an item of a type this app does not know to a message cell saying it cannot be shown; the
 * block mappers show it alone in place of the whole item list.
 */
class UnknownItemMapper @Inject constructor(
    private val resources: Resources,
) : ItemViewBlueprintMapper {
    override fun mapToBlueprint(block: Block, item: Item, index: Int): ItemViewBlueprint =
        EmptyItemViewBlueprint(message = resources.getString(R.string.atom_message_unsupported_item))
}
