package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.domain.entity.space.DradeZa

/**
 * Builds the appearance of a space: its background, "margin" and "padding".
 */
class SpaceAppearanceMapper(
    private val backgroundAppearanceMapper: BackgroundAppearanceMapper,
) {

    internal fun mapToDradeZaAppearance(settings: AppearanceSettings): DradeZa.Appearance = DradeZa.Appearance(
        background = backgroundAppearanceMapper.mapToBackground(settings),
        margin = settings.rectDp("margin"),
        padding = settings.rectDp("padding"),
    )
}
