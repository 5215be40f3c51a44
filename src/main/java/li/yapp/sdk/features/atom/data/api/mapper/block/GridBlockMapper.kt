/*
 * Builds a GridBlock for a grid layout block. Item mapping is deferred to a binder closure that
 * forwards the captured page id, block, property map and skeleton flag to ItemMapper, along with
 * the binder's own argument.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import javax.inject.Inject
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.block.extension.getOptionalParameters
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper
import li.yapp.sdk.features.atom.domain.entity.appearance.block.GridBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.block.GridBlock

class GridBlockMapper @Inject constructor(
    private val appearanceMapper: LayoutAppearanceMapper,
    private val itemMapper: ItemMapper,
) {
    /**
     * Unlike the carousel and horizontal scroll mappers, only the block's own appearance entry is
     * required and merged here, and requireNotNull throws if it is absent. ItemMapper still
     * receives the full property map when the binder runs.
     */
    fun mapToBlock(
        pageId: String,
        block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
        propertyMap: Map<String, AtomPropertyJSON.Property>,
        needSkeletonItems: Boolean,
    ): GridBlock {
        return GridBlock(
            id = block.id,
            appearance = appearanceMapper.mapToAppearance(
                appearanceList = arrayOf(
                    requireNotNull(propertyMap[block.id]?.appearance),
                ),
                appearanceType = GridBlockAppearance::class,
            ),
            optionalParameters = block.datasource.getOptionalParameters(),
            blockItemsBinder = {
                itemMapper.mapToItems(pageId, block.id, block.item, block.datasource, propertyMap, it, needSkeletonItems)
            },
            isEmptyStateEnabled = block.datasource.emptyStateEnabled,
        )
    }
}
