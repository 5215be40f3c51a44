/*
 * Converts a page's layout blocks into domain blocks. It dispatches on each block's type string to
 * a dedicated mapper injected through the constructor. The result keeps the input order and
 * length, one entry per input block, and unrecognized types become UnknownBlock. Only the grid,
 * horizontal scroll and carousel mappers receive needSkeletonItems, because they bind item lists.
 * The title mapper gets neither the page id nor the flag.
 */
package li.yapp.sdk.features.atom.data.api.mapper.block

import javax.inject.Inject
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.domain.entity.block.Block
import li.yapp.sdk.features.atom.domain.entity.block.UnknownBlock

@JvmSuppressWildcards
class BlockMapper @Inject constructor(
    private val gridBlockMapper: GridBlockMapper,
    private val horizontalScrollBlockMapper: HorizontalScrollBlockMapper,
    private val carouselBlockMapper: CarouselBlockMapper,
    private val titleBlockMapper: TitleBlockMapper,
    private val titleButtonBlockMapper: TitleButtonBlockMapper,
    private val buttonBlockMapper: ButtonBlockMapper,
    private val pointCardBlockMapper: PointCardBlockMapper,
    videoBlockMapper: VideoBlockMapper,
    private val healthCareBlockMapper: HealthCareBlockMapper,
) {
    /**
     * Each block is mapped independently, and all sub-mappers share the same property map keyed by
     * block and item ids. A missing appearance entry makes the chosen sub-mapper throw. A type
     * such as "video" has no branch here, so it yields UnknownBlock.
     */
    fun mapToBlocks(
        pageId: String,
        blocks: List<AtomLayoutJSON.Layout.Page.Space.Group.Block>,
        propertyMap: Map<String, AtomPropertyJSON.Property>,
        needSkeletonItems: Boolean
    ): List<Block> = blocks.map { block ->
        when (block.type) {
            "grid" -> gridBlockMapper.mapToBlock(pageId, block, propertyMap, needSkeletonItems)
            "horizontal_scroll" -> horizontalScrollBlockMapper.mapToBlock(
                pageId,
                block,
                propertyMap,
                needSkeletonItems
            )
            "carousel" -> carouselBlockMapper.mapToBlock(
                pageId,
                block,
                propertyMap,
                needSkeletonItems
            )
            "title" -> titleBlockMapper.mapToBlock(block, propertyMap)
            "title_button" -> titleButtonBlockMapper.mapToBlock(pageId, block, propertyMap)
            "button",
            -> buttonBlockMapper.mapToBlock(pageId, block, propertyMap)
            "pointcard2" -> pointCardBlockMapper.mapToBlock(pageId, block, propertyMap)
            "healthcare" -> healthCareBlockMapper.mapToBlock(pageId, block, propertyMap)
            else -> UnknownBlock
        }
    }
}
