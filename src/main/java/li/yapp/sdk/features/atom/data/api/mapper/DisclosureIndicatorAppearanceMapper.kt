/*
 * Turns the settings under a prefix into the look of an item's disclosure mark. Each missing key
 * gets a default: position NONE, gray colour, 16 dp size, and whatever rectDp gives for the
 * margin.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import android.graphics.Color
import javax.inject.Inject
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance

/**
 * Reads the ">" mark of an item under the prefix: "position" (none, contents, text_contents),
 * "color", "size" and "margin".
 */
class DisclosureIndicatorAppearanceMapper @Inject constructor() {

    /**
     * Only the margin is read without a default passed here, so position, colour and size each
     * fall back on their own when their key is absent.
     */
    internal fun mapToDisclosureIndicator(settings: AppearanceSettings, prefix: String): DisclosureIndicatorAppearance =
        DisclosureIndicatorAppearance(
            position = settings.enum(settings.key(prefix, "position"), DisclosureIndicatorAppearance.Position.NONE),
            color = settings.color(settings.key(prefix, "color"), Color.GRAY),
            size = settings.dp(settings.key(prefix, "size"), DEFAULT_SIZE),
            margin = settings.rectDp(settings.key(prefix, "margin")),
        )

    private companion object {
        val DEFAULT_SIZE = Dp(16f)
    }
}
