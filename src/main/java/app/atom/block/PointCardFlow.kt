/*
 * Starts a point-card block's data stream with a Loading result. It then collects upstream item
 * sets with a PointCardCollector that emits one success or failure per set.
 */
package app.atom.block

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.block.PointCardBlockMapper
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock

internal class PointCardFlow(
    private val upstream: Flow<Set<PointCardBlock.Data.DataSource.Item>>,
    private val mapper: PointCardBlockMapper,
    private val dataSource: AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource,
    private val spaceId: String,
    private val groupId: String
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<Cacheable<PointCardBlock.Data?>>>
    ) {
        collector.emit(Result.success(Cacheable.valueOf(PointCardBlock.Data.Loading)))
        // collect suspends until the upstream completes, so invoke does not return while new item
        // sets can still arrive.
        upstream.collect(PointCardCollector(mapper, dataSource, collector, spaceId, groupId))
    }
}
