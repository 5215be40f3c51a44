/*
 * Converts the appearance section of a component's JSON into the look objects that the params
 * mappers build: margins, padding, text, item titles, background shapes and error text. Sizes in
 * dp become whole pixels for this device, by density plus 0.5 and then truncated; for example 10
 * dp at density 2.75 gives 27.5 + 0.5, which becomes 28 px. Each colour goes through parseColorOr
 * with its own default.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import java.util.EnumSet
import li.yapp.sdk.features.form2.data.api.Form2LayoutJSON
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.PaddingAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance

/*
 * The look of a component from its JSON, shared by the params mappers: dp become pixels of this
 * device, and a colour that does not parse falls back to the given default.
 */

internal fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

/**
 * Null or empty skips parsing and returns the default, and any string that Color.parseColor
 * rejects with an IllegalArgumentException also returns the default.
 */
internal fun parseColorOr(value: String?, default: Int): Int =
    try {
        if (value.isNullOrEmpty()) default else Color.parseColor(value)
    } catch (e: IllegalArgumentException) {
        default
    }

/**
 * Values are read as top, right, bottom, left. A shorter list leaves the remaining sides at 0, so
 * [8, 16] gives an 8 dp top, a 16 dp right, and 0 for bottom and left. Entries beyond the fourth
 * are ignored.
 */
internal fun Context.mapMargin(values: List<Int>): MarginAppearance = MarginAppearance(
    top = dpToPx(values.getOrElse(0) { 0 }),
    right = dpToPx(values.getOrElse(1) { 0 }),
    bottom = dpToPx(values.getOrElse(2) { 0 }),
    left = dpToPx(values.getOrElse(3) { 0 }),
)

/**
 * Uses the same top, right, bottom, left order and zero-filling as mapMargin.
 */
internal fun Context.mapPadding(values: List<Int>): PaddingAppearance = PaddingAppearance(
    top = dpToPx(values.getOrElse(0) { 0 }),
    right = dpToPx(values.getOrElse(1) { 0 }),
    bottom = dpToPx(values.getOrElse(2) { 0 }),
    left = dpToPx(values.getOrElse(3) { 0 }),
)

/**
 * Any value other than "center" or "right", including "left", an empty string or an unknown word,
 * aligns to the start.
 */
internal fun mapGravity(align: String): Int = when (align) {
    "center" -> Gravity.CENTER_HORIZONTAL
    "right" -> Gravity.END
    else -> Gravity.START
}

internal fun mapText(json: Form2LayoutJSON.ComponentAppearanceJSON): TextAppearance = TextAppearance(
    size = json.textSize,
    color = parseColorOr(json.textColor, Color.BLACK),
    bold = json.textBold,
    gravity = mapGravity(json.textAlign),
)

/**
 * Item titles are always bold and start-aligned; only their size and colour come from the JSON.
 */
internal fun mapItemTitle(json: Form2LayoutJSON.ComponentAppearanceJSON): TextAppearance = TextAppearance(
    size = json.titleTextSize,
    color = parseColorOr(json.titleTextColor, Color.DKGRAY),
    bold = true,
    gravity = Gravity.START,
)

/**
 * The border colour also colours the underline, whose width is 0. The border width is rounded to
 * whole pixels, while the corner radius stays a float in pixels and applies to all four corners.
 */
internal fun Context.mapBackgroundShape(json: Form2LayoutJSON.ComponentAppearanceJSON): BackgroundShapeAppearance {
    val borderColor = parseColorOr(json.borderColor, Color.LTGRAY)
    return BackgroundShapeAppearance(
        color = parseColorOr(json.backgroundColor, Color.WHITE),
        border = BackgroundShapeAppearance.Line(dpToPx(json.borderWidth), borderColor),
        cornerRadius = BackgroundShapeAppearance.CornerRadius.Pixel(json.cornerRadius * resources.displayMetrics.density),
        corners = EnumSet.allOf(BackgroundShapeAppearance.Corner::class.java),
        underline = BackgroundShapeAppearance.Line(0, borderColor),
    )
}

/**
 * Error text reuses the title text size, is never bold, and sits on a transparent background.
 */
internal fun mapError(json: Form2LayoutJSON.ComponentAppearanceJSON): ErrorAppearance = ErrorAppearance(
    text = TextAppearance(
        size = json.titleTextSize,
        color = parseColorOr(json.errorTextColor, Color.RED),
        bold = false,
        gravity = Gravity.START,
    ),
    backgroundColor = Color.TRANSPARENT,
)
