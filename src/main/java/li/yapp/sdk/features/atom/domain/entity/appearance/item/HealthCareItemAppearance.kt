package li.yapp.sdk.features.atom.domain.entity.appearance.item

import androidx.annotation.ColorInt
import androidx.compose.ui.text.font.FontWeight
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.Sp
import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.Button as ButtonAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Text as TextAppearance

/**
 * Look of the parts of a health care item (today's steps with a gauge towards the target). Every
 * part can be hidden.
 */
sealed interface HealthCareItemAppearance : Appearance {

    /**
     * The gauge item, part by part from top to bottom: a text, today's steps, the gauge, the
     * target steps (its label and value), a second text and the incentive button.
     */
    data class GaugeLayout(
        val text1: Text,
        val currentSteps: CurrentSteps,
        val gauge: Gauge,
        val targetSteps: TargetSteps,
        val targetStepsTitle: Text,
        val targetStepsValue: Text,
        val text2: Text,
        val button: Button,
    ) : HealthCareItemAppearance

    /** A text in its own box, placed left, centre or right. */
    data class Text(
        val background: Background,
        val border: Border,
        val margin: RectDp,
        val padding: RectDp,
        val cornerRadius: Dp,
        val elevation: Dp,
        val appearance: TextAppearance,
        val alignment: HorizontalAlignment,
        val hidden: Boolean,
    ) : HealthCareItemAppearance

    /** Today's step count ([textSize]) followed by its unit ([unitSize]). */
    data class CurrentSteps(
        val margin: RectDp,
        val textSize: Sp,
        val unitSize: Sp,
        @ColorInt val textColor: Int,
        val fontWeight: FontWeight,
        val alignment: HorizontalAlignment,
        val hidden: Boolean,
    ) : HealthCareItemAppearance

    /** The row holding the target steps label and value. */
    data class TargetSteps(
        val margin: RectDp,
        val hidden: Boolean,
    ) : HealthCareItemAppearance

    /**
     * The gauge: a bar filled as far as today's steps reach the target, in a box with a background
     * (its image placed by [backgroundImagePosition]); its labels ([label]: 0 and the target) stand
     * above or below the bar ([position]); [minValueHidden] hides the 0.
     */
    data class Gauge(
        val margin: RectDp,
        val padding: RectDp,
        val background: Background,
        val backgroundImagePosition: BackgroundImagePosition,
        val bar: Bar,
        val borderWidth: Dp,
        val position: Position,
        val label: TextAppearance,
        val hidden: Boolean,
        val minValueHidden: Boolean,
    ) : HealthCareItemAppearance {
        data class Bar(
            val size: Size,
            @ColorInt val color: Int,
            @ColorInt val foregroundColor: Int,
        ) {
            enum class Size {
                Small,
                Medium,
                Large,
            }
        }

        data class BackgroundImagePosition(val alignment: VerticalAlignment)

        enum class Position {
            Top,
            Bottom,
        }
    }

    /** The incentive button. */
    data class Button(
        val button: ButtonAppearance,
        val hidden: Boolean,
    ) : HealthCareItemAppearance
}
