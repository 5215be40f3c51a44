/*
 * Requests point-card data for each upstream item set and emits the mapped cacheable as a success.
 * On an exception it logs it, reports it to New Relic with the data source URL, and emits a
 * failure. emit then returns normally, so collection of later sets goes on.
 */
package app.atom.block

import app.home.animation.MultiLambda
import com.newrelic.agent.android.NewRelic
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.block.PointCardBlockMapper
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock

internal class PointCardCollector(
    private val mapper: PointCardBlockMapper,
    private val dataSource: AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource,
    private val collector: FlowCollector<Result<Cacheable<PointCardBlock.Data?>>>,
    private val spaceId: String,
    private val groupId: String
) : FlowCollector<Set<PointCardBlock.Data.DataSource.Item>> {
    override suspend fun emit(items: Set<PointCardBlock.Data.DataSource.Item>) {
        try {
            val cacheable = mapper.dataRemoteDataSource.request(dataSource, items)
            // The cacheable is mapped with a MultiLambda built from the mapper and both ids. This
            // happens inside the try, so errors thrown while mapping here are caught as well.
            collector.emit(Result.success(cacheable.map(MultiLambda(4, mapper, spaceId, groupId))))
        } catch (ex: Exception) {
            LogInstrumentation.d(PointCardBlockMapper.TAG, ex.toString())
            NewRelic.recordHandledException(
                ex, mapOf(
                    "errorNo" to "202311-129",
                    "data" to dataSource.url
                )
            )
            collector.emit(Result.failure(ex))
        }
    }
}
