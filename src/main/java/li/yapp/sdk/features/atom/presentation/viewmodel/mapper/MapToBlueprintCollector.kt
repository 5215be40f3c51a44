/*
 * Converts each Result holding a cacheable item list into one
 * HorizontalLinearRecyclerViewBlueprint.Content and passes it to the downstream collector. A
 * failed Result becomes a single loading-error message item. An empty list becomes a single
 * no-data message item. A list containing any UnknownItem shows only its first item, through the
 * UnknownItem mapper. Any other list has each item mapped by the per-class mappers of
 * HorizontalScrollBlockMapper, and only that case takes padding and item width from the block's
 * appearance.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper

import kotlinx.coroutines.flow.FlowCollector
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.block.HorizontalScrollBlock
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem
import li.yapp.sdk.features.atom.domain.util.Cacheable
import li.yapp.sdk.features.atom.presentation.entity.EmptyItemViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.HorizontalLinearRecyclerViewBlueprint

/**
 * [HorizontalLinearRecyclerViewBlueprint.Content] に流し込むCollector
 *
 * @param collector 生成した[HorizontalLinearRecyclerViewBlueprint.Content]を受け取るcollector
 * @param block 親となるHorizontalScrollBlock
 * @param mapper アイテムのBlueprintへの変換とリソース取得に使う[HorizontalScrollBlockMapper]
 */
internal class MapToBlueprintCollector<T>(
    private val collector: FlowCollector<HorizontalLinearRecyclerViewBlueprint.Content>,
    private val block: HorizontalScrollBlock,
    private val mapper: HorizontalScrollBlockMapper
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast depends on the upstream emitting Result values, as MapToBlueprintFlow does; the
        // generic arguments inside are not checked at runtime.
        val result = value as Result<Cacheable<List<Item>>>
        result.fold(
            onSuccess = { cacheableItems ->
                val items = cacheableItems.get()
                if (items.isNotEmpty()) {
                    // The empty check comes first, so items[0] in the unknown branch always
                    // exists; one UnknownItem anywhere in the list switches the whole list to that
                    // fallback.
                    if (items.none { it is UnknownItem }) {
                        // アイテムのクラスごとに登録されたmapperでBlueprintへ変換する
                        val blueprintItems = items.mapNotNull { item ->
                            mapper.viewBlueprintMappers[item.javaClass]?.get()?.mapToBlueprint(item)?.let { blueprint ->
                                HorizontalLinearRecyclerViewBlueprint.Item(blueprint)
                            }
                        }
                        // The map is looked up by exact class, and items with no registered
                        // mapper, or whose mapper returns null, are dropped: with three items and
                        // one unmapped, the Content holds two.
                        val content = HorizontalLinearRecyclerViewBlueprint.Content(
                            blueprintItems,
                            block.appearance.padding,
                            block.appearance.itemWidthFraction
                        )
                        collector.emit(content)
                    } else {
                        // 未知のアイテムを含む場合は先頭のアイテムだけをUnknownItem用のmapperで表示する
                        val unknownItemBlueprint = mapper.viewBlueprintMappers[UnknownItem::class.java]?.get()
                            ?.mapToBlueprint(items[0])?.let {
                                HorizontalLinearRecyclerViewBlueprint.Item(
                                    blueprint = it
                                )
                            }
                        // If no UnknownItem mapper is registered or it returns null, listOfNotNull
                        // gives an empty list, and this Content is still emitted, with no padding
                        // and a width fraction of 1.
                        val content = HorizontalLinearRecyclerViewBlueprint.Content(
                            listOfNotNull(unknownItemBlueprint),
                            RectDp.EMPTY,
                            1f
                        )
                        collector.emit(content)
                    }
                } else {
                    // An empty list yields one EmptyItemViewBlueprint with the no-data string
                    // rather than an empty Content.
                    val content = HorizontalLinearRecyclerViewBlueprint.Content(
                        listOf(
                            EmptyItemViewBlueprint(
                                message = mapper.resources.getString(R.string.atom_message_data_none)
                            ).let { blueprint ->
                                HorizontalLinearRecyclerViewBlueprint.Item(blueprint)
                            }
                        ),
                        RectDp.EMPTY,
                        1f
                    )
                    // Every branch, including the failure branch below, emits exactly one Content
                    // per upstream value, so a failed Result reaches the view as a loading-error
                    // item instead of an exception.
                    collector.emit(content)
                }
            },
            onFailure = {
                val content = HorizontalLinearRecyclerViewBlueprint.Content(
                    listOf(
                        EmptyItemViewBlueprint(
                            message = mapper.resources.getString(R.string.atom_message_data_loading_error)
                        ).let { blueprint ->
                            HorizontalLinearRecyclerViewBlueprint.Item(blueprint)
                        }
                    ),
                    RectDp.EMPTY,
                    1f
                )
                collector.emit(content)
            }
        )
    }
}
