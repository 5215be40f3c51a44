/*
 * Adapts a flow of item-list Results into a flow of Content by sending every upstream value
 * through a MapToBlueprintCollector bound to the caller's collector.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.features.atom.domain.entity.block.HorizontalScrollBlock
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.util.Cacheable
import li.yapp.sdk.features.atom.presentation.entity.HorizontalLinearRecyclerViewBlueprint

/**
 * [MapToBlueprintCollector]へデータを渡すFlow
 *
 * @param flow Cacheableなアイテム一覧のResultを流すFlow
 * @param block HorizontalScrollBlock
 * @param mapper アイテムのBlueprintへの変換とリソース取得に使う[HorizontalScrollBlockMapper]
 */
internal class MapToBlueprintFlow(
    private val flow: Flow<Result<Cacheable<List<Item>>>>,
    private val block: HorizontalScrollBlock,
    private val mapper: HorizontalScrollBlockMapper
) : Flow<HorizontalLinearRecyclerViewBlueprint.Content> {
    override suspend fun collect(collector: FlowCollector<HorizontalLinearRecyclerViewBlueprint.Content>) {
        // A new wrapper is built on each collect call, so each subscriber's values go only to its
        // own downstream collector.
        val mapCollector = MapToBlueprintCollector<Result<Cacheable<List<Item>>>>(
            collector = collector,
            block = block,
            mapper = mapper
        )
        // This suspends in the caller's coroutine until the upstream flow completes, and any
        // exception the upstream throws propagates to the caller.
        flow.collect(mapCollector)
    }
}
