/*
 * Turns a grid block into its blueprint. Column count, item gaps and box styling are copied from
 * the block's appearance. The items come from a state flow built on the block's item binder, which
 * is fed the run-time values for the block's optional parameters. Each list it sends is mapped to
 * item blueprints and wrapped one to one in grid items. Unlike the carousel, the padding stays the
 * appearance's even when a message cell stands in for the items.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import java.security.InvalidParameterException
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.GridBlock
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.GridBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Maps a [GridBlock] to a [GridBlockViewBlueprint]. The items are loaded when the blueprint's
 * content is first collected, in [coroutineScope], and kept there, so a block drawn again shows
 * its last items at once; a failed load shows the loading-error message instead.
 */
class GridBlockMapper(
    private val mappers: Map<Class<out Item>, @JvmSuppressWildcards Provider<*>>,
    private val resources: Resources,
    private val coroutineScope: CoroutineScope,
) : ViewBlueprintMapper {
    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // Any other AtomObject throws InvalidParameterException instead of being mapped.
        if (atomObject !is GridBlock) throw InvalidParameterException("GridBlockMapper only supports GridBlock.")
        val appearance = atomObject.appearance
        // Each list the binder sends is read with get() and mapped through BlockItemBlueprints.of,
        // which applies the empty-state flag and the unknown-item rule. If the binder fails or
        // get() throws, catch emits the error cell and the flow completes. Later parameter changes
        // then bring no new list, and the state keeps that cell.
        val content = atomObject.blockItemsBinder(dataSourceAccessor.runtimeParameters(atomObject.optionalParameters))
            .map { items ->
                BlockItemBlueprints.of(atomObject, items.get(), mappers, resources, atomObject.isEmptyStateEnabled)
            }
            .catch { emit(BlockItemBlueprints.loadingError(resources)) }
            .map<BlockItemBlueprints, GridBlockViewBlueprint.Content?> { items ->
                GridBlockViewBlueprint.Content(items.blueprints.map { GridBlockViewBlueprint.Item(it) })
            }
            .stateIn(coroutineScope, SharingStarted.Lazily, null)
        // DividerSize pairs the horizontal gap itemGapX with the vertical gap itemGapY.
        return GridBlockViewBlueprint(
            id = atomObject.id,
            content = content,
            columnCount = appearance.columnCount,
            dividerSize = GridBlockViewBlueprint.DividerSize(appearance.itemGapX, appearance.itemGapY),
            background = appearance.background,
            border = appearance.border,
            margin = appearance.margin,
            padding = appearance.padding,
            cornerRadius = appearance.cornerRadius,
            elevation = appearance.elevation,
        )
    }
}
