/*
 * Receives each set of healthcare data-source items from an upstream flow and requests remote data
 * for them. It turns the first returned item into block data and emits it to the downstream
 * collector as a successful cacheable Result. Each upstream emission sends one request and one
 * result.
 */
package app.atom.block

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.block.HealthCareBlockMapper
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.block.HealthCareBlock

internal class HealthCareCollector(
    private val mapper: HealthCareBlockMapper,
    private val dataSource: AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource,
    private val spaceId: String,
    private val groupId: String,
    private val collector: FlowCollector<Result<Cacheable<HealthCareBlock.Data?>>>
) : FlowCollector<Set<HealthCareBlock.Data.DataSource.Item>> {
    override suspend fun emit(items: Set<HealthCareBlock.Data.DataSource.Item>) {
        val response = mapper.dataRemoteDataSource.request(dataSource, items).get()
        // Only the first item in the response is read; any later items are ignored.
        val item = response.items.firstOrNull()
        // An empty response yields None rather than a failure, so the block still receives a
        // value.
        val data = if (item != null) {
            // Missing button text or URL keys fall back to empty strings. The analytics id joins
            // the two ids; for example, space s1 and group g2 give Atom:s1:g2.
            HealthCareBlock.Data.Loaded(
                progress = mapper.getContent(spaceId, groupId, "progress", item.item),
                achievement = mapper.getContent(spaceId, groupId, "achievement", item.item),
                buttonLabel = item.item["achievement.button.text"] ?: "",
                action = mapper.actionMapper.mapToAction(
                    item.item,
                    "achievement.button"
                ),
                analytics = EventAnalytics(
                    id = "Atom:$spaceId:$groupId",
                    label = item.item["achievement.button.action.url"] ?: "",
                    parameter = "healthcare_incentives_link"
                )
            )
        } else {
            HealthCareBlock.Data.None
        }
        collector.emit(Result.success(Cacheable.valueOf(data)))
    }
}
