package li.yapp.sdk.features.atom.data.api.mapper

import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import javax.inject.Inject
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.Sp
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory

/**
 * Builds the accessories (small labels) of an item from its record and the item's appearance
 * settings.
 *
 * The labels are the values of the record's "accessory.*" keys in key order; the n-th label
 * (counted from 1) takes its look from the appearance keys "accessory<n>.*":
 * - "accessory<n>.area": where it is drawn, "contents" (beside the whole item), "image" (over the
 *   image) or "text" (beside the texts, the default);
 * - "accessory<n>.position": top_left (default), top_center, top_right, left, right, bottom_left,
 *   bottom_center or bottom_right;
 * - "accessory<n>.type": "ranking" shows the item's place in its block (1, 2, 3 ...) instead of
 *   the label;
 * - the box: width, height, margin, padding (1 to 4 comma separated dp values, as in CSS),
 *   backgroundColor, borderColor, borderWidth, cornerRadius, elevation;
 * - the text: textColor, textSize (sp), textStyle (bold, italic, bold_italic), textAlign (start,
 *   center, end), textLines, textVerticalPosition (top, center, bottom).
 * A label that is empty gives no accessory, and neither does a slot without an area of the kind
 * asked for.
 */
class AccessoryMapper @Inject constructor() {

    fun getContentsAccessories(
        appearance: Map<String, String>,
        labels: List<String>,
        index: Int,
    ): List<Accessory<AccessoryAppearance.Position.Outer>> =
        mapAccessories(appearance, labels, index, AREA_CONTENTS) { outerPosition(it) }

    fun getImageAccessories(
        appearance: Map<String, String>,
        labels: List<String>,
        index: Int,
    ): List<Accessory<AccessoryAppearance.Position.Inner>> =
        mapAccessories(appearance, labels, index, AREA_IMAGE) { innerPosition(it) }

    fun getTextAccessories(
        appearance: Map<String, String>,
        labels: List<String>,
        index: Int,
    ): List<Accessory<AccessoryAppearance.Position.Outer>> =
        mapAccessories(appearance, labels, index, AREA_TEXT) { outerPosition(it) }

    private fun <P : AccessoryAppearance.Position> mapAccessories(
        appearance: Map<String, String>,
        labels: List<String>,
        index: Int,
        area: String,
        position: (String) -> P,
    ): List<Accessory<P>> = labels.mapIndexedNotNull { slot, label ->
        val prefix = "accessory${slot + 1}."
        val setting = { key: String -> appearance[prefix + key].orEmpty().trim() }
        if ((setting("area").ifEmpty { AREA_TEXT }).lowercase() != area) {
            return@mapIndexedNotNull null
        }
        val text = if (setting("type").lowercase() == TYPE_RANKING) (index + 1).toString() else label
        if (text.isEmpty()) {
            return@mapIndexedNotNull null
        }
        Accessory(
            label = text,
            appearance = AccessoryAppearance(
                position = position(setting("position").lowercase()),
                size = AccessoryAppearance.Size(dp(setting("width")), dp(setting("height"))),
                margin = rect(setting("margin")),
                padding = rect(setting("padding")),
                background = Background(color(setting("backgroundColor"), Color.TRANSPARENT), Uri.EMPTY),
                border = Border(color(setting("borderColor"), Color.TRANSPARENT), rect(setting("borderWidth"))),
                cornerRadius = dp(setting("cornerRadius")),
                elevation = dp(setting("elevation")),
                text = Text(
                    font = Font(
                        color = color(setting("textColor"), Color.BLACK),
                        size = Sp(setting("textSize").toFloatOrNull() ?: DEFAULT_TEXT_SIZE),
                        style = textStyle(setting("textStyle").lowercase()),
                    ),
                    lineCount = setting("textLines").toIntOrNull() ?: 1,
                    align = when (setting("textAlign").lowercase()) {
                        "center" -> Text.Align.CENTER
                        "end", "right" -> Text.Align.END
                        else -> Text.Align.START
                    },
                ),
                textVerticalPosition = when (setting("textVerticalPosition").lowercase()) {
                    "top" -> VerticalAlignment.Top
                    "bottom" -> VerticalAlignment.Bottom
                    else -> VerticalAlignment.Center
                },
            ),
        )
    }

    private fun outerPosition(value: String): AccessoryAppearance.Position.Outer = when (value) {
        "top_center" -> AccessoryAppearance.Position.Outer.TopCenter
        "top_right" -> AccessoryAppearance.Position.Outer.TopRight
        "right" -> AccessoryAppearance.Position.Outer.Right
        "left" -> AccessoryAppearance.Position.Outer.Left
        "bottom_right" -> AccessoryAppearance.Position.Outer.BottomRight
        "bottom_center" -> AccessoryAppearance.Position.Outer.BottomCenter
        "bottom_left" -> AccessoryAppearance.Position.Outer.BottomLeft
        else -> AccessoryAppearance.Position.Outer.TopLeft
    }

    private fun innerPosition(value: String): AccessoryAppearance.Position.Inner = when (value) {
        "top_center" -> AccessoryAppearance.Position.Inner.TopCenter
        "top_right" -> AccessoryAppearance.Position.Inner.TopRight
        "right" -> AccessoryAppearance.Position.Inner.Right
        "left" -> AccessoryAppearance.Position.Inner.Left
        "bottom_right" -> AccessoryAppearance.Position.Inner.BottomRight
        "bottom_center" -> AccessoryAppearance.Position.Inner.BottomCenter
        "bottom_left" -> AccessoryAppearance.Position.Inner.BottomLeft
        else -> AccessoryAppearance.Position.Inner.TopLeft
    }

    private fun textStyle(value: String): Int = when (value) {
        "bold" -> Typeface.BOLD
        "italic" -> Typeface.ITALIC
        "bold_italic" -> Typeface.BOLD_ITALIC
        else -> Typeface.NORMAL
    }

    private fun dp(value: String): Dp = Dp(value.toFloatOrNull() ?: 0f)

    /** CSS order: one value for all sides; two: vertical, horizontal; four: top, right, bottom, left. */
    private fun rect(value: String): RectDp {
        val sides = value.split(',').mapNotNull { it.trim().toFloatOrNull() }.map { Dp(it) }
        return when (sides.size) {
            1 -> RectDp(sides[0], sides[0], sides[0], sides[0])
            2 -> RectDp(left = sides[1], top = sides[0], right = sides[1], bottom = sides[0])
            3 -> RectDp(left = sides[1], top = sides[0], right = sides[1], bottom = sides[2])
            4 -> RectDp(left = sides[3], top = sides[0], right = sides[1], bottom = sides[2])
            else -> RectDp.EMPTY
        }
    }

    private fun color(value: String, default: Int): Int =
        if (value.isEmpty()) default else runCatching { Color.parseColor(value) }.getOrDefault(default)

    private companion object {
        const val AREA_CONTENTS = "contents"
        const val AREA_IMAGE = "image"
        const val AREA_TEXT = "text"
        const val TYPE_RANKING = "ranking"
        const val DEFAULT_TEXT_SIZE = 12f
    }
}
