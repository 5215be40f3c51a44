package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.domain.entity.appearance.Button
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment

/**
 * Reads a button under the prefix: its box (background, border, "margin", "padding",
 * "cornerRadius", "elevation"), the "gap" between icon and label, the label ("text.*"),
 * "textHidden", "iconHidden", "iconPosition" (start, end) and "align" (left, center, right).
 */
class ButtonAppearanceMapper(
    private val backgroundAppearanceMapper: BackgroundAppearanceMapper,
    private val borderAppearanceMapper: BorderAppearanceMapper,
    private val textAppearanceMapper: TextAppearanceMapper,
) {

    internal fun mapToButton(settings: AppearanceSettings, prefix: String): Button = Button(
        background = backgroundAppearanceMapper.mapToBackground(settings, prefix),
        border = borderAppearanceMapper.mapToBorder(settings, prefix),
        margin = settings.rectDp(settings.key(prefix, "margin")),
        padding = settings.rectDp(settings.key(prefix, "padding")),
        cornerRadius = settings.dp(settings.key(prefix, "cornerRadius")),
        elevation = settings.dp(settings.key(prefix, "elevation")),
        gap = settings.dp(settings.key(prefix, "gap")),
        text = textAppearanceMapper.mapToText(settings, settings.key(prefix, "text")),
        textHidden = settings.boolean(settings.key(prefix, "textHidden"), false),
        iconHidden = settings.boolean(settings.key(prefix, "iconHidden"), false),
        iconPosition = settings.enum(settings.key(prefix, "iconPosition"), Button.IconPosition.START),
        align = settings.enum(settings.key(prefix, "align"), HorizontalAlignment.Center),
    )
}
