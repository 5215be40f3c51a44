/*
 * Builds a HorizontalScrollBlock in the same shape as the carousel mapping. Its appearance is
 * merged from the block's and its item's property entries, and optional parameters come from the
 * datasource. A binder closure defers item mapping to ItemMapper.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.block.extension.getOptionalParameters
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper
import li.yapp.sdk.features.atom.domain.entity.appearance.block.HorizontalScrollBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.block.HorizontalScrollBlock

class HorizontalScrollBlockMapper(
    private val appearanceMapper: LayoutAppearanceMapper,
    private val itemMapper: ItemMapper,
) {
    /**
     * requireNotNull throws IllegalArgumentException if either the block id or the item id lacks
     * an appearance in propertyMap. The binder captures needSkeletonItems at mapping time, so
     * later invocations use the flag passed here along with the binder's own argument.
     */
    fun mapToBlock(
        pageId: String,
        block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
        propertyMap: Map<String, AtomPropertyJSON.Property>,
        needSkeletonItems: Boolean,
    ): HorizontalScrollBlock {
        return HorizontalScrollBlock(
            id = block.id,
            appearance = appearanceMapper.mapToAppearance(
                appearanceList = arrayOf(
                    requireNotNull(propertyMap[block.id]?.appearance),
                    requireNotNull(propertyMap[block.item.id]?.appearance),
                ),
                appearanceType = HorizontalScrollBlockAppearance::class,
            ),
            optionalParameters = block.datasource.getOptionalParameters(),
            blockItemsBinder = {
                itemMapper.mapToItems(pageId, block.id, block.item, block.datasource, propertyMap, it, needSkeletonItems)
            },
            isEmptyStateEnabled = block.datasource.emptyStateEnabled,
        )
    }
}
