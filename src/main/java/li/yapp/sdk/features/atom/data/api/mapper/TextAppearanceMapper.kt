/*
 * Reads a text style from keys under a prefix and fills the gaps with defaults: black, 14 sp,
 * normal weight, unlimited lines and start alignment. mapToText wraps the font built by mapToFont
 * with the line count and alignment.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import android.graphics.Color
import android.graphics.Typeface
import javax.inject.Inject
import li.yapp.sdk.core.domain.util.Sp
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.Text

/**
 * Reads a text style under the prefix: "fontColor", "fontSize" (sp), "fontStyle" (normal, bold,
 * italic, bold_italic), "lineCount" (0: as many as needed) and "align" (start, center, end).
 */
class TextAppearanceMapper @Inject constructor() {

    internal fun mapToText(settings: AppearanceSettings, prefix: String): Text = Text(
        font = mapToFont(settings, prefix),
        lineCount = settings.int(settings.key(prefix, "lineCount"), 0),
        align = settings.enum(settings.key(prefix, "align"), Text.Align.START),
    )

    /**
     * fontStyle is matched after lowercasing, so "Bold_Italic" becomes "bold_italic" and gives
     * BOLD_ITALIC. "bolditalic" is accepted too, and an absent or unknown value gives NORMAL.
     */
    internal fun mapToFont(settings: AppearanceSettings, prefix: String): Font = Font(
        color = settings.color(settings.key(prefix, "fontColor"), Color.BLACK),
        size = settings.sp(settings.key(prefix, "fontSize"), DEFAULT_FONT_SIZE),
        style = when (settings.string(settings.key(prefix, "fontStyle"))?.lowercase()) {
            "bold" -> Typeface.BOLD
            "italic" -> Typeface.ITALIC
            "bold_italic", "bolditalic" -> Typeface.BOLD_ITALIC
            else -> Typeface.NORMAL
        },
    )

    private companion object {
        val DEFAULT_FONT_SIZE = Sp(14f)
    }
}
