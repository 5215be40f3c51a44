/*
 * Maps a vertical group and each of its blocks, keeping the blocks' order. Each block is looked up
 * in the mapper map by its class, and the results are collected into the group blueprint together
 * with the group's frame.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group

import java.security.InvalidParameterException
import javax.inject.Provider
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.group.VerticalGroup
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.BlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.VerticalGroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Maps a [VerticalGroup] to a [VerticalGroupViewBlueprint]. Each block is mapped by the mapper registered
 * for its class; a block without one is left out, as the page and space mappers do with theirs.
 */
class VerticalGroupMapper(
    private val mappers: Map<Class<out AtomObject>, @JvmSuppressWildcards Provider<*>>,
) : ViewBlueprintMapper {
    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // Any other AtomObject throws, so the registry must route only VerticalGroup here.
        if (atomObject !is VerticalGroup) throw InvalidParameterException("VerticalGroupMapper only supports VerticalGroup.")
        val appearance = atomObject.appearance
        // The lookup uses the exact run-time class, so a subclass of a registered type finds no
        // mapper. The provider must yield a ViewBlueprintMapper, or the cast throws. A result that
        // is not a BlockViewBlueprint is dropped like a missing mapper.
        val blocks = atomObject.blocks.mapNotNull {
            (mappers[it::class.java]?.get() as ViewBlueprintMapper?)?.mapToBlueprint(it, dataSourceAccessor) as? BlockViewBlueprint
        }
        // An empty list of blocks still produces a group with its frame.
        return VerticalGroupViewBlueprint(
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
