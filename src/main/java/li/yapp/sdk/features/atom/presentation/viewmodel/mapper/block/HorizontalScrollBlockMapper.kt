/*
 * Builds a horizontal scroll blueprint whose content is a StateFlow fed by the block's item
 * binder. Each list the binder emits is mapped to item blueprints, and a failure is replaced by a
 * single loading-error cell. The content is null until the first list arrives. Sharing starts on
 * the first subscriber and runs in the given scope. Fallback cells are given no padding and the
 * full width, while the block's own items use its padding and item width ratio.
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
import li.yapp.sdk.features.atom.domain.entity.block.HorizontalScrollBlock
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Maps a [HorizontalScrollBlock] to a [HorizontalScrollBlockViewBlueprint]. The block's padding
 * and item width apply to its own items; a message cell standing in for them (no data, an
 * unknown item, a loading error) takes the whole width with no padding.
 */
class HorizontalScrollBlockMapper(
    private val mappers: Map<Class<out Item>, @JvmSuppressWildcards Provider<*>>,
    private val resources: Resources,
    private val coroutineScope: CoroutineScope,
) : ViewBlueprintMapper {
    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        if (atomObject !is HorizontalScrollBlock) throw InvalidParameterException("HorizontalScrollBlockMapper only supports HorizontalScrollBlock.")
        val appearance = atomObject.appearance
        // The binder gets the run-time parameters the accessor resolves for the block's optional
        // parameters. catch handles failures from the binder and from the first map; after it
        // emits the error cell the flow ends, so stateIn keeps that cell as the last value.
        val content = atomObject.blockItemsBinder(dataSourceAccessor.runtimeParameters(atomObject.optionalParameters))
            .map { items ->
                BlockItemBlueprints.of(atomObject, items.get(), mappers, resources, atomObject.isEmptyStateEnabled)
            }
            .catch { emit(BlockItemBlueprints.loadingError(resources)) }
            .map<BlockItemBlueprints, HorizontalScrollBlockViewBlueprint.Content?> { items ->
                HorizontalScrollBlockViewBlueprint.Content(
                    items = items.blueprints.map { HorizontalScrollBlockViewBlueprint.Item(it) },
                    padding = if (items.isFallback) RectDp.EMPTY else appearance.padding,
                    itemWidthFraction = if (items.isFallback) 1f else appearance.itemWidthRatio,
                )
            }
            .stateIn(coroutineScope, SharingStarted.Lazily, null)
        // The item gap becomes the divider width. Padding lives on the content instead, where
        // fallback cells can drop it.
        return HorizontalScrollBlockViewBlueprint(
            id = atomObject.id,
            content = content,
            dividerWidth = appearance.itemGap,
            background = appearance.background,
            border = appearance.border,
            margin = appearance.margin,
            cornerRadius = appearance.cornerRadius,
            elevation = appearance.elevation,
        )
    }
}
