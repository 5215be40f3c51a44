/*
 * Copies a title block's text and appearance into a title blueprint. There are no flows or
 * lookups, so the result is fixed when the block is mapped.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import java.security.InvalidParameterException
import javax.inject.Inject
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.TitleBlock
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Maps a [TitleBlock] to a [TitleBlockViewBlueprint].
 */
class TitleBlockMapper @Inject constructor() : ViewBlueprintMapper {
    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // Any other AtomObject throws, so the registry must route only TitleBlock here.
        if (atomObject !is TitleBlock) throw InvalidParameterException("TitleBlockMapper only supports TitleBlock.")
        val appearance = atomObject.appearance
        // The text style goes to titleAppearance, and the frame values are copied one for one,
        // padding included.
        return TitleBlockViewBlueprint(
            title = atomObject.text,
            titleAppearance = appearance.text,
            background = appearance.background,
            border = appearance.border,
            margin = appearance.margin,
            padding = appearance.padding,
            cornerRadius = appearance.cornerRadius,
            elevation = appearance.elevation,
        )
    }
}
