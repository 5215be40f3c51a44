/*
 * Maps merged settings to one of two health care appearances, chosen by the requested class, and
 * returns null for any other class so the caller can try its other mappers. The block takes its
 * box from top-level keys. The gauge layout builds each part from keys under that part's name,
 * reusing the shared background, border, text and button mappers. Every part's hidden flag
 * defaults to false, so a part shows unless its settings say otherwise.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import android.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import kotlin.reflect.KClass
import li.yapp.sdk.core.domain.util.Sp
import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.block.HealthCareBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HealthCareItemAppearance

/**
 * Builds the appearance of a health care block (its box) and of its gauge item, part by part:
 * "text1", "currentSteps", "gauge", "targetSteps", "targetStepsTitle", "targetStepsValue", "text2"
 * and "button", each part with its own "hidden".
 */
class HealthCareBlockAppearanceMapper(
    private val backgroundAppearanceMapper: BackgroundAppearanceMapper,
    private val borderAppearanceMapper: BorderAppearanceMapper,
    private val textAppearanceMapper: TextAppearanceMapper,
    private val buttonAppearanceMapper: ButtonAppearanceMapper,
) {

    /** The health care appearance of [type], or null when [type] is not one. */
    internal fun mapToHealthCareAppearance(settings: AppearanceSettings, type: KClass<*>): Appearance? = when (type) {
        // The block reads only unprefixed keys, and its background image alignment falls back to
        // Top when absent.
        HealthCareBlockAppearance::class -> HealthCareBlockAppearance(
            background = backgroundAppearanceMapper.mapToBackground(settings),
            backgroundImageAlignment = settings.enum("backgroundImageAlignment", VerticalAlignment.Top),
            border = borderAppearanceMapper.mapToBorder(settings),
            margin = settings.rectDp("margin"),
            padding = settings.rectDp("padding"),
            cornerRadius = settings.dp("cornerRadius"),
            elevation = settings.dp("elevation"),
        )
        // The parts text1, targetStepsTitle, targetStepsValue and text2 all go through mapToText
        // below, so they share one key scheme. currentSteps, gauge and targetSteps read fixed keys
        // with their defaults given inline, such as 35 sp digits, a 20 sp unit, a white bar with a
        // blue fill, and the gauge at Top.
        HealthCareItemAppearance.GaugeLayout::class -> HealthCareItemAppearance.GaugeLayout(
            text1 = mapToText(settings, "text1"),
            currentSteps = HealthCareItemAppearance.CurrentSteps(
                margin = settings.rectDp("currentSteps.margin"),
                textSize = settings.sp("currentSteps.textSize", Sp(35f)),
                unitSize = settings.sp("currentSteps.unitSize", Sp(20f)),
                textColor = settings.color("currentSteps.textColor", Color.BLACK),
                fontWeight = if (settings.string("currentSteps.fontStyle")?.lowercase() == "normal") {
                    // Only "normal", in any letter case, gives a normal weight: "Normal"
                    // lowercases to "normal" and lands here.
                    FontWeight.Normal
                } else {
                    // An absent key, "bold" or any other word all give bold, so the step count is
                    // bold by default.
                    FontWeight.Bold
                },
                alignment = settings.enum("currentSteps.alignment", HorizontalAlignment.Center),
                hidden = settings.boolean("currentSteps.hidden", false),
            ),
            gauge = HealthCareItemAppearance.Gauge(
                margin = settings.rectDp("gauge.margin"),
                padding = settings.rectDp("gauge.padding"),
                background = backgroundAppearanceMapper.mapToBackground(settings, "gauge"),
                backgroundImagePosition = HealthCareItemAppearance.Gauge.BackgroundImagePosition(
                    settings.enum("gauge.backgroundImageAlignment", VerticalAlignment.Top)
                ),
                bar = HealthCareItemAppearance.Gauge.Bar(
                    size = settings.enum("gauge.bar.size", HealthCareItemAppearance.Gauge.Bar.Size.Medium),
                    color = settings.color("gauge.bar.color", Color.WHITE),
                    foregroundColor = settings.color("gauge.bar.foregroundColor", Color.BLUE),
                ),
                borderWidth = settings.dp("gauge.borderWidth"),
                position = settings.enum("gauge.position", HealthCareItemAppearance.Gauge.Position.Top),
                label = textAppearanceMapper.mapToText(settings, "gauge.label"),
                hidden = settings.boolean("gauge.hidden", false),
                minValueHidden = settings.boolean("gauge.minValueHidden", false),
            ),
            targetSteps = HealthCareItemAppearance.TargetSteps(
                margin = settings.rectDp("targetSteps.margin"),
                hidden = settings.boolean("targetSteps.hidden", false),
            ),
            targetStepsTitle = mapToText(settings, "targetStepsTitle"),
            targetStepsValue = mapToText(settings, "targetStepsValue"),
            text2 = mapToText(settings, "text2"),
            button = HealthCareItemAppearance.Button(
                button = buttonAppearanceMapper.mapToButton(settings, "button"),
                hidden = settings.boolean("button.hidden", false),
            ),
        )
        else -> null
    }

    /**
     * Builds one text part from the keys under the prefix: its box, its text style and two flags.
     * The style's own "align" (start by default) and this part's "alignment" (center by default)
     * are separate keys, so setting one does not move the other.
     */
    private fun mapToText(settings: AppearanceSettings, prefix: String) = HealthCareItemAppearance.Text(
        background = backgroundAppearanceMapper.mapToBackground(settings, prefix),
        border = borderAppearanceMapper.mapToBorder(settings, prefix),
        margin = settings.rectDp(settings.key(prefix, "margin")),
        padding = settings.rectDp(settings.key(prefix, "padding")),
        cornerRadius = settings.dp(settings.key(prefix, "cornerRadius")),
        elevation = settings.dp(settings.key(prefix, "elevation")),
        appearance = textAppearanceMapper.mapToText(settings, prefix),
        alignment = settings.enum(settings.key(prefix, "alignment"), HorizontalAlignment.Center),
        hidden = settings.boolean(settings.key(prefix, "hidden"), false),
    )
}
