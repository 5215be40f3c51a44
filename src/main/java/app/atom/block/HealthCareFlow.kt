/*
 * Drives one healthcare block's data stream. It first emits Loading, then collects the upstream
 * item sets with a HealthCareCollector that emits one mapped result per set.
 */
package app.atom.block

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.block.HealthCareBlockMapper
import li.yapp.sdk.features.atom.domain.entity.block.HealthCareBlock

internal class HealthCareFlow(
    private val upstream: Flow<Set<HealthCareBlock.Data.DataSource.Item>>,
    private val mapper: HealthCareBlockMapper,
    private val dataSource: AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource,
    private val spaceId: String,
    private val groupId: String
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<Cacheable<HealthCareBlock.Data?>>>
    ) {
        // Loading goes out before collecting starts, so the block has a state while the first
        // request runs.
        collector.emit(Result.success(Cacheable.valueOf(HealthCareBlock.Data.Loading)))
        upstream.collect(HealthCareCollector(mapper, dataSource, spaceId, groupId, collector))
    }
}
