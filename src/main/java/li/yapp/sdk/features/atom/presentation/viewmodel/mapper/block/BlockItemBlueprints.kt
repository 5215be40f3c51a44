package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import javax.inject.Provider
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.item.ItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.ItemViewBlueprintMapper

/**
 * The item blueprints of a list block (grid, horizontal scroll, carousel), and whether they are
 * the block's own items ([isFallback] false) or one message cell standing in for them.
 */
internal class BlockItemBlueprints(
    val blueprints: List<ItemViewBlueprint>,
    val isFallback: Boolean,
) {
    companion object {
        /**
         * Maps [items] of [block] with the mapper registered for each item's class; items without a mapper
         * are left out. A list holding an item of unknown type shows only the unknown-item cell,
         * and an empty list shows the "no data" message when the block has its empty state on
         * (nothing otherwise).
         */
        fun of(
            block: Block,
            items: List<Item>,
            mappers: Map<Class<out Item>, Provider<*>>,
            resources: Resources,
            isEmptyStateEnabled: Boolean,
        ): BlockItemBlueprints {
            if (items.isEmpty()) {
                return if (isEmptyStateEnabled) {
                    message(resources.getString(R.string.atom_message_data_none))
                } else {
                    BlockItemBlueprints(emptyList(), isFallback = true)
                }
            }
            if (items.any { it is UnknownItem }) {
                val unknown = (mappers[UnknownItem::class.java]?.get() as ItemViewBlueprintMapper?)
                    ?.mapToBlueprint(block, UnknownItem, 0)
                return BlockItemBlueprints(listOfNotNull(unknown), isFallback = true)
            }
            return BlockItemBlueprints(
                items.mapIndexedNotNull { index, item ->
                    (mappers[item.javaClass]?.get() as ItemViewBlueprintMapper?)?.mapToBlueprint(block, item, index)
                },
                isFallback = false,
            )
        }

        /** The message cell shown when the items could not be loaded. */
        fun loadingError(resources: Resources): BlockItemBlueprints =
            message(resources.getString(R.string.atom_message_data_loading_error))

        private fun message(text: String) =
            BlockItemBlueprints(listOf(EmptyItemViewBlueprint(text)), isFallback = true)
    }
}
