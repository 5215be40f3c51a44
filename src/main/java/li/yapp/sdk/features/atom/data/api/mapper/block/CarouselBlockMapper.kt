/*
 * Builds a CarouselBlock without mapping its items up front. Instead it stores a binder closure
 * that later calls ItemMapper with the captured page id, block, property map and skeleton flag,
 * plus whatever argument the caller supplies. Appearance merges the block's and its item's
 * property entries.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import javax.inject.Inject
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.block.extension.getOptionalParameters
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper
import li.yapp.sdk.features.atom.domain.entity.appearance.CarouselBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.block.CarouselBlock

class CarouselBlockMapper @Inject constructor(
    private val appearanceMapper: LayoutAppearanceMapper,
    private val itemMapper: ItemMapper,
) {
    /**
     * Throws IllegalArgumentException when either appearance entry is missing. Anything ItemMapper
     * does happens only when the stored binder is invoked, not during this call, and it uses the
     * needSkeletonItems value captured here.
     */
    fun mapToBlock(
        pageId: String,
        block: AtomLayoutJSON.Layout.Page.Space.Group.Block,
        propertyMap: Map<String, AtomPropertyJSON.Property>,
        needSkeletonItems: Boolean,
    ): CarouselBlock {
        return CarouselBlock(
            id = block.id,
            appearance = appearanceMapper.mapToAppearance(
                appearanceList = arrayOf(
                    requireNotNull(propertyMap[block.id]?.appearance),
                    requireNotNull(propertyMap[block.item.id]?.appearance)
                ),
                appearanceType = CarouselBlockAppearance::class,
            ),
            optionalParameters = block.datasource.getOptionalParameters(),
            blockItemsBinder = {
                itemMapper.mapToItems(pageId, block.id, block.item, block.datasource, propertyMap, it, needSkeletonItems)
            },
            isEmptyStateEnabled = block.datasource.emptyStateEnabled,
        )
    }
}
