/*
 * Builds a cold flow of item lists for one data source. It first emits cached items or
 * placeholders. It then hands the condition flow to CacheRequestCollector, so each condition set
 * yields a fresh request result. The flow completes only when the condition flow does.
 */
package app.atom.item

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper
import li.yapp.sdk.features.atom.domain.entity.item.Item

suspend fun ItemMapper.createItemFlow(
    source: AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource,
    placeholder: Item?,
    spaceIndex: Int,
    dataProcessor: (Map<String, Any?>, Int) -> Item,
    condition: Flow<Set<String>>
): Flow<Result<Cacheable<List<Item>>>> = flow<Result<Cacheable<List<Item>>>> {

    val beforeValue = itemCache.containsKey(source.url)
    val tempSpaceIndex = spaceIndex
    // Cached items are emitted first; without a cache, placeholders stand in until the request completes.
    if (beforeValue) {
        @Suppress("UNCHECKED_CAST")
        val itemList: List<Item> = itemCache[source.url] as List<Item>
        val cacheableList = Cacheable.cacheValueOf(itemList)
        emit(Result.success(cacheableList))
    } else if (placeholder != null) {
        // The placeholder count is spaceIndex when it is positive, else 6. spaceIndex 3 yields
        // three copies of the same placeholder, and 0 yields six.
        val count = if(tempSpaceIndex > 0) { spaceIndex } else { 6 }
        val dataList = ArrayList<Item>(count)
        var index = 0
        while (index < count) {
            dataList.add(placeholder)
            index++
        }
        val valueList: Cacheable<List<Item>> = Cacheable.valueOf(dataList)

        emit(Result.success(valueList))
    }

    condition.collect(
        CacheRequestCollector(
            mapper = this@createItemFlow,
            source = source,
            downstream = this@flow,
            spaceIndex = spaceIndex,
            transform = dataProcessor
        )
    )
}
