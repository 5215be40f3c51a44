package li.yapp.sdk.features.atom.data.api.mapper

import javax.inject.Inject
import li.yapp.sdk.features.atom.domain.entity.appearance.Border

/**
 * Reads a border: "borderColor" and "borderWidth" (all sides, or per side) under the prefix.
 */
class BorderAppearanceMapper @Inject constructor() {

    internal fun mapToBorder(settings: AppearanceSettings, prefix: String = ""): Border = Border(
        color = settings.color(settings.key(prefix, "borderColor")),
        width = settings.rectDp(settings.key(prefix, "borderWidth")),
    )
}
