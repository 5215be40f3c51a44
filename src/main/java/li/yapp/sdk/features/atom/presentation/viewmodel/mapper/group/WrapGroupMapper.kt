package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group

import java.security.InvalidParameterException
import javax.inject.Provider
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.group.WrapGroup
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.WrapGroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Maps a [WrapGroup] to a [WrapGroupViewBlueprint]. Each block is mapped by the mapper registered
 * for its class; a block without one is left out, as the page and space mappers do with theirs.
 */
class WrapGroupMapper(
    private val mappers: Map<Class<out AtomObject>, @JvmSuppressWildcards Provider<*>>,
) : ViewBlueprintMapper {
    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        if (atomObject !is WrapGroup) throw InvalidParameterException("WrapGroupMapper only supports WrapGroup.")
        val appearance = atomObject.appearance
        val blocks = atomObject.blocks.mapNotNull {
            (mappers[it::class.java]?.get() as ViewBlueprintMapper?)?.mapToBlueprint(it, dataSourceAccessor) as? BlockViewBlueprint
        }
        return WrapGroupViewBlueprint(
            blocks = blocks,
            background = appearance.background,
            border = appearance.border,
            margin = appearance.margin,
            padding = appearance.padding,
            cornerRadius = appearance.cornerRadius,
            elevation = appearance.elevation,
        )
    }
}
