package li.yapp.sdk.features.atom.data.api.mapper

import android.graphics.Color
import javax.inject.Inject
import li.yapp.sdk.features.atom.domain.entity.appearance.ImageAppearance

/**
 * Reads how an image is drawn, under the prefix: "aspectRatio" ("16:9", or "auto" for the image's
 * own), "trimType" (inscribed, circumscribed), "cornerRadius", "errorContent" (not_display,
 * display_error_with_accessibility, not_display_but_reserve_space), "noImageBackgroundColor" and
 * "width" (the image's share of the row, 0 to 1).
 */
class ImageAppearanceMapper @Inject constructor() {

    internal fun mapToImageAppearance(settings: AppearanceSettings, prefix: String): ImageAppearance = ImageAppearance(
        aspectRatio = settings.ratio(settings.key(prefix, "aspectRatio")),
        trimType = settings.enum(settings.key(prefix, "trimType"), ImageAppearance.TrimType.Circumscribed),
        cornerRadius = settings.dp(settings.key(prefix, "cornerRadius")),
        errorContent = settings.enum(
            settings.key(prefix, "errorContent"),
            ImageAppearance.ErrorContent.DisplayErrorWithAccessibility,
        ),
        noImageBackgroundColor = settings.color(settings.key(prefix, "noImageBackgroundColor"), Color.LTGRAY),
        width = settings.float(settings.key(prefix, "width"), DEFAULT_WIDTH).coerceIn(0f, 1f),
    )

    private companion object {
        const val DEFAULT_WIDTH = 0.3f
    }
}
