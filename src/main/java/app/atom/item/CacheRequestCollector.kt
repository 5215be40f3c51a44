/*
 * Lets a condition flow drive a request, map and cache step: each set of strings triggers one
 * request, and the downstream collector gets a success or failure Result.
 */
package app.atom.item

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper
import li.yapp.sdk.features.atom.domain.entity.item.Item
import com.newrelic.agent.android.NewRelic

/**
 * Requests the data source for each emitted condition, caches the mapped items
 * and passes the outcome downstream.
 */
class CacheRequestCollector(
    private val mapper: ItemMapper,
    private val source: AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource,
    private val downstream: FlowCollector<Result<Cacheable<List<Item>>>>,
    private val spaceIndex: Int,
    private val transform: (Map<String, Any?>, Int) -> Item
) : FlowCollector<Set<String>> {
    override suspend fun emit(pairs: Set<String>) {
        var emitting = false
        try {
            val response = mapper.remoteDataSource.request(source, pairs)
            val mapped = response.map(ResponseMapper(
                    spaceIndex = spaceIndex,
                    transform = transform
                ))
            // The cache entry is written before the success is emitted, so a later createItemFlow
            // for this URL starts from these items.
            mapper.itemCache[source.url] = mapped.get()
            emitting = true
            downstream.emit(Result.success(mapped))
        } catch (e: Exception) {
            // An exception thrown by the downstream emit itself is rethrown, not emitted again as
            // a failure into the same collector.
            if (emitting) throw e
            NewRelic.recordHandledException(
                e,
                mapOf(
                    "errorNo" to "202311-130",
                    "data" to source.url
                )
            )
            downstream.emit(Result.failure(e))
        }
    }
}
