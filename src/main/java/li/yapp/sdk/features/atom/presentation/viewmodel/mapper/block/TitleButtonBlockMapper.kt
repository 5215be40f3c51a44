/*
 * Copies a title-button block into its blueprint as it is, with no flows or lookups. The block and
 * its button each keep their own action and analytics.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import java.security.InvalidParameterException
import javax.inject.Inject
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.block.TitleButtonBlock
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

/**
 * Maps a [TitleButtonBlock] to a [TitleButtonBlockViewBlueprint].
 */
class TitleButtonBlockMapper @Inject constructor() : ViewBlueprintMapper {
    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        // Any other AtomObject throws, so the registry must route only TitleButtonBlock here.
        if (atomObject !is TitleButtonBlock) throw InvalidParameterException("TitleButtonBlockMapper only supports TitleButtonBlock.")
        val appearance = atomObject.appearance
        // The block's action and analytics are separate from the button's, so a tap on the button
        // and a tap on the block are reported apart. The gap between title and button comes from
        // the appearance.
        return TitleButtonBlockViewBlueprint(
            background = appearance.background,
            border = appearance.border,
            margin = appearance.margin,
            padding = appearance.padding,
            cornerRadius = appearance.cornerRadius,
            elevation = appearance.elevation,
            gap = appearance.gap,
            titleAppearance = appearance.text,
            button = appearance.button,
            title = atomObject.title,
            buttonText = atomObject.buttonText,
            buttonIcon = atomObject.buttonImageUri,
            action = atomObject.action,
            eventAnalytics = atomObject.analytics,
            buttonAction = atomObject.buttonAction,
            buttonEventAnalytics = atomObject.buttonAnalytics,
        )
    }
}
