package li.yapp.sdk.features.atom.domain.entity.block

import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.domain.entity.appearance.block.HorizontalScrollBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.item.Item

/**
 * A block that lays its items out in a row that scrolls sideways.
 * Its items are loaded when shown: [blockItemsBinder] takes the run-time values of the data source
 * parameters (name to value; [optionalParameters] names those the data source asks for) and gives
 * the items, first from the cache or as placeholders, then as loaded. With [isEmptyStateEnabled]
 * an empty result is shown as an empty state instead of hiding the block.
 */
data class HorizontalScrollBlock(
    override val id: String,
    val appearance: HorizontalScrollBlockAppearance,
    val optionalParameters: List<String>,
    val blockItemsBinder: (Flow<List<Pair<String, String>>>) -> Flow<Cacheable<List<Item>>>,
    val isEmptyStateEnabled: Boolean,
) : Block
