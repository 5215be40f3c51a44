package li.yapp.sdk.features.atom.data.api.mapper

import javax.inject.Inject
import li.yapp.sdk.features.atom.domain.entity.appearance.Background

/**
 * Reads a background: "backgroundColor" and "backgroundImage" (a url) under the prefix.
 */
class BackgroundAppearanceMapper @Inject constructor() {

    internal fun mapToBackground(settings: AppearanceSettings, prefix: String = ""): Background = Background(
        color = settings.color(settings.key(prefix, "backgroundColor")),
        imageUri = settings.uri(settings.key(prefix, "backgroundImage")),
    )
}
