/*
 * Builds the carousel blueprint from a carousel block. Layout and styling values are copied when
 * the block is mapped, but the items arrive later. They come through a state flow that starts on
 * first collection in the given scope and is null until the first list is mapped. Each list the
 * block's item binder sends is turned into item blueprints. The binder is fed the run-time values
 * for the block's optional parameters.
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
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.CarouselBlock
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Maps a [CarouselBlock] to a [CarouselBlockViewBlueprint]. As in the horizontal scroll, a
 * message cell standing in for the items takes the whole width with no padding.
 */
class CarouselBlockMapper(
    private val mappers: Map<Class<out Item>, @JvmSuppressWildcards Provider<*>>,
    private val resources: Resources,
    private val coroutineScope: CoroutineScope,
) : ViewBlueprintMapper {
    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // Any other AtomObject throws InvalidParameterException; nothing is mapped.
        if (atomObject !is CarouselBlock) throw InvalidParameterException("CarouselBlockMapper only supports CarouselBlock.")
        val appearance = atomObject.appearance
        // The binder sends a new list whenever the run-time parameter values change, and each list
        // is mapped again. If the binder fails, or items.get() throws, catch emits the
        // loading-error message cell and the flow then completes, so the state keeps that cell.
        // Fallback lists are the empty state, the unknown-item cell, an empty list with empty
        // state off, and the error cell. They get padding RectDp.EMPTY and width fraction 1; the
        // block's own items use the appearance's padding and item width ratio. The explicit
        // nullable Content type lets stateIn start from null.
        val content = atomObject.blockItemsBinder(dataSourceAccessor.runtimeParameters(atomObject.optionalParameters))
            .map { items ->
                BlockItemBlueprints.of(atomObject, items.get(), mappers, resources, atomObject.isEmptyStateEnabled)
            }
            .catch { emit(BlockItemBlueprints.loadingError(resources)) }
            .map<BlockItemBlueprints, CarouselBlockViewBlueprint.Content?> { items ->
                CarouselBlockViewBlueprint.Content(
                    items = items.blueprints.map { CarouselBlockViewBlueprint.Item(it) },
                    padding = if (items.isFallback) RectDp.EMPTY else appearance.padding,
                    itemWidthFraction = if (items.isFallback) 1f else appearance.itemWidthRatio,
                )
            }
            .stateIn(coroutineScope, SharingStarted.Lazily, null)
        // Only content changes after mapping; every other field is read once from the appearance.
        // itemDividerWidth takes the appearance's item gap ratio.
        return CarouselBlockViewBlueprint(
            id = atomObject.id,
            content = content,
            background = appearance.background,
            border = appearance.border,
            margin = appearance.margin,
            cornerRadius = appearance.cornerRadius,
            elevation = appearance.elevation,
            itemDividerWidth = appearance.itemGapRatio,
            loopEnabled = appearance.loopEnabled,
            indicator = appearance.indicator,
            paginationControl = appearance.paginationControl,
            animationSettings = appearance.animationSettings,
        )
    }
}
