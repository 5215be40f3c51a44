/*
 * Builds a DradeZaViewBlueprint from a DradeZa by copying its appearance settings and screen
 * analytics and mapping each of its groups through the mapper registered for the group's runtime
 * class. Only GroupViewBlueprint results are kept.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.space

import java.security.InvalidParameterException

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.space.DradeZa
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.group.GroupViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.DradeZaViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

import javax.inject.Provider

internal class DradeZaMapper(
    mappers: Map<Class<out AtomObject>, @JvmSuppressWildcards Provider<*>>
) : ViewBlueprintMapper {
    /**
     * Looked up by each group's exact runtime class; the provider is called once per group.
     */
    private val mappers = mappers

    override fun mapToBlueprint(
        atomObject: AtomObject,
        dataSourceAccessor: DataSourceAccessor
    ): ViewBlueprint {
        // Rejecting non-DradeZa input first lets the appearance and groups reads below rely on
        // the smart cast.
        if (atomObject !is DradeZa) throw InvalidParameterException("DradeZaMapper only supports DradeZa.")

        // Background, margin and padding are passed through unchanged from the entity's
        // appearance.
        val background = atomObject.appearance.background
        val margin = atomObject.appearance.margin
        val padding = atomObject.appearance.padding
        // Groups with no mapper, or whose result is not a GroupViewBlueprint, are skipped and
        // order is kept, so three groups with one unmapped give a two-item list.
        val groupViewBlueprintList = atomObject.groups.mapNotNull {
            (mappers[it::class.java]?.get() as ViewBlueprintMapper?)?.mapToBlueprint(it, dataSourceAccessor) as? GroupViewBlueprint
        }

        // Screen analytics are copied straight from the DradeZa entity.
        return DradeZaViewBlueprint(
            groups = groupViewBlueprintList,
            background = background,
            margin = margin,
            padding =  padding,
            screenAnalytics = atomObject.screenAnalytics
        )
    }
}
